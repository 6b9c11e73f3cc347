package app.subscription.flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.PackageHolder
import com.galraro.presentation.subscription.view.SubscribeTermsActivity

class SubscribeTermsPresenter(val facade: PackageHolder): Presenter {

    lateinit var view: SubscribeTermsActivity
    lateinit var router: SubscribeTermsActivity

    /**
     * -1 marks that no cost id has been restored.
     */
    var costId = -1

    var termsSingle: io.reactivex.Single<*>? = null
    var termsDisposable: io.reactivex.disposables.Disposable? = null


    override fun restoreState(savedState: Bundle?) {
        if (savedState != null) {
            if (savedState.containsKey("sub_product_cost_id")) costId = savedState.getInt("sub_product_cost_id")
        }
    }

    override fun onResume() {
        // The stored single is subscribed each time the screen resumes; it is null once a callback
        // has run.
        termsDisposable = termsSingle?.subscribeBy(
                SubscribeTermsCallback(this, 0),
                SubscribeTermsCallback(this, 1)
        )
    }

    override fun onPause() {
        termsDisposable?.dispose()
    }

    override fun onDestroy() {}

    /**
     * Accepting hands the cost back to the subscribe screen under "package_costId" (-1 when none
     * was restored), which goes on to buy it.
     */
    fun onAcceptClicked() {
        router.setResult(Activity.RESULT_OK, Intent().putExtra("package_costId", costId))
        router.finish()
    }

    /** Closing leaves the terms without an answer. */
    fun onCloseClicked() {
        router.finish()
    }
}
