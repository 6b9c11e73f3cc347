/*
 * Holds the two dialogs and an RxJava subscription for TV authentication. Only onDestroy does
 * work: it releases the subscription if one was set.
 */
package ui.dialogs

import app.ui2.ConfirmationDialog
import android.os.Bundle
import app.lifecycle.Presenter
import app.sync2.SingleServiceHolder
import app.functional.Disposables
import io.reactivex.disposables.Disposable

class TvAuthPresenter(
    val tvAuthenticationFacade: SingleServiceHolder
) : Presenter {

    var disposable: Disposable? = null
    /**
     * Reading router or view before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var router: ConfirmationDialog
    lateinit var view: ConfirmationDialog

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        disposable?.let { Disposables.dispose(it) }
    }
}
