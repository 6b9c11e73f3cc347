/*
 * Presents the TV home carousel. On a fresh view it shows cached "TVHomeCarousel" pages, or a
 * progress indicator when none are cached, and prepares a scheduled observable for that section.
 * onResume subscribes two HomeCarouselCallback instances (kind 0 and kind 1) to the observable,
 * and onPause disposes that subscription. The callbacks read and update dataSource, needsReload
 * and hasCarouselData, which are held here.
 */
package app.home

import android.os.Bundle
import app.analytics.AnalyticsTracker
import io.reactivex.disposables.Disposable
import app.helpers.subscribeBy
import app.helpers.applySchedulers
import app.lifecycle.Presenter
import io.reactivex.Observable
import app.sync2.HomeContentLoader
import tv.home.view.TvHomeFragment

class HomeCarouselPresenter(
    val facade: HomeContentLoader,
    val analytics: AnalyticsTracker,
) : Presenter {
    lateinit var view: TvHomeFragment
    var secondaryView: TvHomeFragment? = null
    /** The screen that opens what a tile links to: the view set as [secondaryView]. */
    val router: TvHomeFragment get() = secondaryView!!

    var dataSource: Observable<*>? = null
    var subscription: Disposable? = null
    /**
     * Set true only when cached pages were displayed in onViewCreated.
     */
    var hasCarouselData = false
    /**
     * When true, the next success or non-404 error shows content without further checks, and the
     * callback resets this flag to false.
     */
    var needsReload = false

    override fun onViewCreated(bundle: Bundle?) {
        // A fresh view (no saved state) creates the source that onResume subscribes to.
        if (bundle == null) {
            val cachedPages = facade.pageStore.getCachedList("TVHomeCarousel")
            if (cachedPages == null) {
                hasCarouselData = false
                view.showProgress()
            } else {
                hasCarouselData = true
                view.showPages(cachedPages, false)
            }
            dataSource = facade.loadSection("TVHomeCarousel").applySchedulers().toObservable()
        }
    }

    override fun onPause() {
        subscription?.dispose()
    }

    /**
     * If dataSource is null, because state was restored or a result was already handled, the
     * subscription becomes null and nothing is observed.
     */
    override fun onResume() {
        subscription =
            dataSource?.subscribeBy(
                HomeCarouselCallback(this, 0),
                HomeCarouselCallback(this, 1),
            )
    }

    override fun onDestroy() {
    }
}
