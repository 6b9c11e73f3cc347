/*
 * Drives the upcoming live show screen. onCreate takes the show from saved state, or queues a
 * fetch by id, or shows an error. onResume subscribes to whichever pending Singles exist, and
 * onPause disposes them. Results come back through LiveShowUpcomingCallback, which sets the
 * matching Single to null so a later resume does not repeat a finished request. view must be
 * assigned before onCreate runs.
 */
package app.live.upcoming

import android.os.Build
import android.os.Bundle
import app.dispatch.ShowFilterTask
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.live.LiveShowUpcomingHandler
import app.sync2.LiveHolder
import app.sync2.ResultMapper
import com.google.gson.Gson
import com.galraro.data.live.model.LiveShow
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import io.reactivex.disposables.Disposable
import handlers.ChipGroupHolder
import io.reactivex.Single

class LiveShowUpcomingPresenter(
    private val facade: LiveHolder,
    gson: Gson
) : Presenter {
    /**
     * A non-null Single here is still pending. It is subscribed on the next onResume and set back
     * to null by the callback that receives its result.
     */
    var productsSingle: Single<*>? = null
    lateinit var view: LiveShowUpcomingActivity
    lateinit var router: LiveShowUpcomingActivity
    var fallbackView: LiveShowUpcomingActivity? = null
    var productsDisposable: Disposable? = null
    var showSingle: Single<*>? = null
    var showDisposable: Disposable? = null
    var show: LiveShow? = null

    override fun onDestroy() {}

    /**
     * Only builds the product request and does not subscribe to it; subscribeProducts does that.
     * parentId must be non-null or the !! throws.
     */
    fun loadProducts(parentId: String?, childId: String): Single<*> {
        return ViewUtils.applySchedulers(
            ad.h_2(
                ad.j(
                    facade.repository.getShows(parentId!!).map(ShowFilterTask(childId, 6)),
                    ResultMapper.LIVE_SHOW_OR_ERROR,
                    0
                ),
                ChipGroupHolder(this, 13),
                1
            )
        )
    }

    override fun onCreate(bundle: Bundle?) {
        if (bundle != null) {
            // API 34 and above use the class-typed getParcelable overload, and older versions use
            // the untyped one.
            show = if (Build.VERSION.SDK_INT >= 34) bundle.getParcelable("live_show_key", LiveShow::class.java) else bundle.getParcelable("live_show_key")
            val showId = bundle.getString("live_show_id")
            show?.let {
                view.bindShow(it)
                productsSingle = loadProducts(it.parentId, it.stringIdField!!)
            } ?: if (showId != null) {
                showSingle = ViewUtils.applySchedulers(facade.repository.getById(showId))
            } else {
                ViewUtils.showError(view, LiveShowUpcomingHandler(view, 2))
            }
        }

    }

    /**
     * Returns null when no product request is pending. Otherwise type 2 handles the result and
     * type 3 handles the failure.
     */
    fun subscribeProducts(): Disposable? {
        return productsSingle?.let {
            ViewUtils.subscribe(
                it,
                LiveShowUpcomingCallback(
                    this,
                    2
                ), LiveShowUpcomingCallback(this, 3)
            )
        }
    }

    /**
     * Only the subscriptions are disposed. Unfinished Singles stay set, so onResume subscribes to
     * them again.
     */
    override fun onPause() {
        showDisposable?.let(Disposable::dispose)
        productsDisposable?.let(Disposable::dispose)
    }

    override fun onResume() {
        // Resubscribes the show request only while it is still pending, then the product request,
        // so both continue after a pause.
        showDisposable = if (showSingle != null) {
            ViewUtils.subscribe(
                showSingle!!,
                LiveShowUpcomingCallback(
                    this,
                    0
                ), LiveShowUpcomingCallback(this, 1)
            )
        } else {
            null
        }
        productsDisposable = subscribeProducts()
    }
}
