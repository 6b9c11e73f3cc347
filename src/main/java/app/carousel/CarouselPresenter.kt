/*
 * Builds an observable of (update flag, item list) pairs for one carousel and feeds its results
 * into the view, tied to the presenter lifecycle. displayActiveLayout stores the id and builds the
 * source, onResume subscribes to it through subscribeCarousel, and onPause disposes that
 * subscription. The source is cleared on its first result or error, so a later resume subscribes
 * again only after a new displayActiveLayout call. On failure, a 404 drops the cached key and
 * hides the root, while other errors may fall back to a cached list or clear the pages.
 */
package app.carousel

import android.os.Bundle
import android.widget.RelativeLayout
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.carousel2.CarouselView
import app.helpers.ViewUtils
import app.helpers.ViewUtils.asSource
import app.lifecycle.Presenter
import app.sync2.PageDependencies
import io.reactivex.disposables.Disposable
import app.helpers.subscribeBy
import retrofit2.HttpException
import io.reactivex.ObservableSource

class CarouselPresenter
    (
    val facade: PageDependencies,
    config: AppConfig,
    val analytics: AnalyticsTracker
) : Presenter {

    lateinit var view: CarouselView
    var carouselId: String? = ""
    var secondaryView: CarouselView? = null
    /** The screen that opens what a tile links to: the view set as [secondaryView]. */
    val router: CarouselView get() = secondaryView!!
    var carouselSource: ObservableSource<Pair<Boolean, List<Any>>>? = null
    var carouselSubscription: Disposable? = null
    var rootShown: Boolean = false
    private var forceReload = false
    private var emptyStateShown = false

    override fun onDestroy() {
    }

    // A null id fetches a page from the pages store; otherwise each value emitted by the api
    // observable is flat-mapped into its own carouselPage request for this id.
    fun loadCarousel(carouselId: String?): ObservableSource<Pair<Boolean, List<Any>>> {
        return if (carouselId == null)
            facade.pages.fetchPage(12).asSource()
        else {
            facade.api.toObservable()
                .flatMap{facade.carouselPage(carouselId, it).toObservable()}
                .asSource()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The root is hidden on create unless rootShown was set before; view is lateinit and must
        // be assigned before this runs.
        if (!rootShown) {
            ViewUtils.hide(view.binding.root as RelativeLayout, null)
        }
    }

    fun subscribeCarousel(): Disposable? {
        // Returns null when no source is pending, so onResume then stores null as the
        // subscription.
        return carouselSource?.let {
            ViewUtils.subscribe(it, { (update, items) ->
                carouselSource = null
                // With forceReload off, only a result whose update flag is false reaches the view:
                // (false, items) calls updatePages, while (true, items) is ignored.
                if (forceReload) {
                    view.updatePages(items, true)
                    forceReload = false
                } else if (!update )
                    view.updatePages(items, true)
            }, { e ->
                carouselSource = null
                // A 404 removes the cached preference under the carousel id, or under
                // "carousel_cache" when the id is null.
                if (e is HttpException && e.code() == 404) {
                    facade.pages.preferences.removeKey(carouselId ?: "carousel_cache")
                    ViewUtils.hide(view.binding.root as RelativeLayout, null)
                    forceReload = false
                } else if (forceReload) {
                    // Other errors during a forced reload show the cached list for this id, or
                    // clear the pages when nothing is cached.
                    val items = facade.pages.getCachedList(carouselId)
                    if (items == null) {
                        view.clearPages()
                    } else
                        view.updatePages(items, true)
                    forceReload = false
                } else if (!emptyStateShown)
                    view.clearPages()
            })
        }
    }

    /**
     * Shows the carousel stored under key: the id is kept for reloads and its source is built
     * here, to be subscribed on resume.
     */
    fun displayActiveLayout(key: String?) {
        carouselId = key
        carouselSource = loadCarousel(key)
    }

    override fun onPause() {
        // If this runs before any result arrives, carouselSource is still set, so the next
        // onResume subscribes again.
        carouselSubscription?.dispose()
    }

    override fun onResume() {
        carouselSubscription = subscribeCarousel()
    }

}
