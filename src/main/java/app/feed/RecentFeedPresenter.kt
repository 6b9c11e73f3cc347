/*
 * Loads a feed given by id and the content its items open, handing every result to
 * RecentFeedHandler by kind. onCreate applies the bundle's display flags and stores the feed id.
 * onResume builds the feed again and subscribes it along with each pending source (artist,
 * profile, station, stakkar, track and the empty-state check). onPause disposes all of these
 * subscriptions but keeps the sources, so they resume later; the handlers null each source once it
 * has finished. getPageSize turns the list flags into the size used for the "me" feed and for the
 * full-page check.
 */
package app.feed

import android.os.Bundle
import app.galsalin.AppConfig
import app.dispatch4.TaggedHandler as UserFetcher
import app.feed.receivers.DisclosureClickListener
import app.helpers.subscribeBy as bindResult
import app.helpers.applySchedulers as configure
import app.helpers.hide
import app.helpers.setVisible
import app.helpers.show
import app.lifecycle.Presenter
import app.sync2.DispatchHandler
import app.sync2.FeedDependencies
import app.sync2.MultiTypeHandler
import app.ui.callbacks.DelegatingAdapter as SourceCallback
import com.galraro.data.artist.model.Artist
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Stakkar
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.feed.view.RecentFeedView
import io.reactivex.disposables.Disposable
/**
 * The facade gives the user and follow repositories, and config holds the tier-lock and playlist
 * flags that the handlers read.
 */
class RecentFeedPresenter(
        val facade: FeedDependencies,
        val config: AppConfig
) : Presenter {

    // Subscriptions
    var feedSubscription: Disposable? = null
    var headerSubscription: Disposable? = null
    /**
     * Subscription to emptySubscription, made by subscribeEmptyState.
     */
    var emptyStateSubscription: Disposable? = null
    var stationSubscription: Disposable? = null
    var stakkarSubscription: Disposable? = null
    var trackSubscription: Disposable? = null
    var profileSubscription: Disposable? = null

    // Observables
    var stationSource: io.reactivex.Single<*>? = null
    /**
     * Each source stays set until its handler clears it on success or failure, so it is subscribed
     * again after every pause.
     */
    var artistSource: io.reactivex.Single<*>? = null
    /**
     * This holds the followed-users check built for an empty feed; kinds 7 and 8 set it back to
     * null.
     */
    var emptySubscription: io.reactivex.Single<*>? = null
    var profileSource: io.reactivex.Single<Profile>? = null
    var trackSource: io.reactivex.Single<Track>? = null
    var stakkarSource: io.reactivex.Single<*>? = null

    var feedId: String? = null
    var showFollowMainProfile: Boolean = false
    var showNoItemsDescription: Boolean = true
    var showMediumList: Boolean = false
    var showMinList: Boolean = false

    /**
     * view must be set before onCreate, which writes to its binding. router is the view that
     * handlers start activities and bind the service from.
     */
    lateinit var view: RecentFeedView
    lateinit var router: RecentFeedView

    /**
     * A null bundle leaves feedId null, so onResume loads no feed.
     */
    override fun onCreate(bundle: Bundle?) {
        bundle?.run {
            showFollowMainProfile = getBoolean("show_follow_main_profile", false)

            if (getBoolean("show_header", false)) {
                view.binding.header.show(null)
            }

            showMediumList = getBoolean("show_medium_list", false)
            showMinList = getBoolean("show_min_list", false)
            showNoItemsDescription = getBoolean("show_no_items_description", true)

            if (getBoolean("hide_empty_icon", false)) {
                view.binding.emptyIcon.hide(null)
            }

            if (!getBoolean("show_disclosure", false)) {
                view.binding.run {
                    disclosureText.hide(null)
                    disclosureButton.hide(null)
                }
            } else {
                // Exactly one of the two shows: the button, with its click listener, when the link
                // is enabled, and the text otherwise.
                view.binding.disclosureButton.setVisible(view.config.disclosureLinkEnabled, DisclosureClickListener(view, 1))

                view.binding.disclosureText.setVisible(!view.config.disclosureLinkEnabled)
            }

            // Storing the id is what lets onResume build and subscribe the feed on every resume.
            getString("feed_id")?.let { feedId ->
                this@RecentFeedPresenter.feedId = feedId
                loadFeed(feedId)
            }
        }
    }

    override fun onResume() {
        feedId?.let {
            // The previous feed subscription is dropped first, so only one load at a time reports
            // to kinds 14 and 15.
            feedSubscription?.dispose()
            feedSubscription = loadFeed(it).bindResult(RecentFeedHandler(this, 14), RecentFeedHandler(this, 15))
        }

        // headerSubscription carries the artist request.
        headerSubscription = artistSource?.bindResult(RecentFeedHandler(this, 3), RecentFeedHandler(this, 4))

        profileSubscription = profileSource?.bindResult(RecentFeedHandler(this, 0), RecentFeedHandler(this, 9))

        stationSubscription = stationSource?.bindResult(RecentFeedHandler(this, 5), RecentFeedHandler(this, 6))

        stakkarSubscription = stakkarSource?.bindResult(RecentFeedHandler(this, 16), RecentFeedHandler(this, 17))

        trackSubscription = trackSource?.bindResult(RecentFeedHandler(this, 10), RecentFeedHandler(this, 11))

        emptyStateSubscription = subscribeEmptyState()
    }

    override fun onDestroy() = Unit

    /**
     * The min flag wins over the medium flag: with both set the size is 5, with only medium it is
     * 10, and with neither it is 30.
     */
    fun getPageSize(): Int = when {
        showMinList -> PAGE_SIZE_5
        showMediumList -> PAGE_SIZE_1
        else -> PAGE_SIZE_0
    }

    fun subscribeEmptyState(): Disposable? {
        return emptySubscription?.bindResult(RecentFeedHandler(this, 7), RecentFeedHandler(this, 8))
    }

    /**
     * Both branches start from fetchConfig. The "me" feed is paged by getPageSize, while any other
     * id is passed on to DispatchHandler as it stands.
     */
    fun loadFeed(feedId: String) = when (feedId) {
        "me" -> {
            val pageSize = getPageSize()
            val feed = ad.j(facade.userRepository.fetchConfig(), MultiTypeHandler(16, facade, pageSize), 0)
            ad.h_2(feed.configure(), UserFetcher(this, 6), 1)
        }
        else -> {
            val feed = ad.j(facade.userRepository.fetchConfig(), DispatchHandler(12, facade, feedId), 0)
            ad.h_2(feed.configure(), SourceCallback(this, 6), 1)
        }
    }

    /**
     * The sources themselves are kept, so onResume can subscribe them again.
     */
    override fun onPause() {
        feedSubscription?.let { it.dispose() }
        headerSubscription?.let { it.dispose() }
        stationSubscription?.let { it.dispose() }
        profileSubscription?.let { it.dispose() }
        stakkarSubscription?.let { it.dispose() }
        trackSubscription?.let { it.dispose() }
        emptyStateSubscription?.let { it.dispose() }
    }

    companion object {
        const val PAGE_SIZE_0 = 30
        /**
         * Kind 14 compares a page's size with this value to decide the flag it passes to
         * addFeedItems.
         */
        const val PAGE_SIZE_1 = 10
        const val PAGE_SIZE_5 = 5
    }
}
