/*
 * Presenter for a host's podcasts and recent episodes. In onCreate it restores the host from the
 * saved state bundle and builds one Single for the first page of each list. It subscribes to them
 * in onResume and disposes the subscriptions in onPause. HostEpisodesCallback writes results into
 * pageItems and recentItems and clears the request fields, and the loading view stays until both
 * are null.
 */
package app.podcast.presenter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import io.reactivex.disposables.Disposable
import app.podcast.ui.PodcastHostView
import io.reactivex.Single
import app.sync2.PodcastFacade
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHostInfo

class HostEpisodesPresenter(val facade: PodcastFacade, analytics: AnalyticsTracker) : Presenter {
        /**
         * Both requests ask for page 1 with this many items.
         */
        val pageSize = 12
    lateinit var view: PodcastHostView
    lateinit var router: PodcastHostView

    var pageRequest: Single<*>? = null
    var pageDisposable: Disposable? = null
    val pageItems = ArrayList<Podcast>()
    
    var recentRequest: Single<*>? = null
    var recentDisposable: Disposable? = null
    val recentItems = ArrayList<Episode>()
    
    var host: PodcastHostInfo? = null

    lateinit var episodesPanelView: PodcastHostView

    fun hideLoadingIndicator() {
        // Both requests must be cleared before content replaces the loading view; if episodes
        // finish first, recentRequest is null but pageRequest is not, so loading stays visible.
        if (pageRequest == null && recentRequest == null) {
            val binding = view.binding
            ViewUtils.hide(binding.loadingView, null)
            ViewUtils.show(binding.contentView, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a saved state bundle no host is read and no request is built, so onResume
        // subscribes to nothing.
        if (savedInstanceState != null) {
            val bundle = savedInstanceState

            host = run {
                // From API 34 the parcelable is read through BundleCompat. Older releases use the
                // deprecated untyped getParcelable with the same key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    BundleCompat.getHostInfo(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("podcast_host_info")
                }
            } as PodcastHostInfo?
            
            host?.let { host ->
                pageRequest = ViewUtils.applySchedulers(facade.repository.getHostPodcasts(host.id, 1, pageSize))
                // Requests are only built here, not subscribed; onResume subscribes, and a null
                // host leaves both fields null.
                recentRequest = ViewUtils.applySchedulers(facade.repository.getHostEpisodes(host.id, 1, pageSize))
            }
        }
    }

    /**
     * The request fields are kept, so onResume subscribes to them again unless a callback has
     * already cleared them.
     */
    override fun onPause() {
        pageDisposable?.let {
            it.dispose()
        }
        recentDisposable?.let {
            it.dispose()
        }
    }

    override fun onResume() {
        // Success and failure kinds pair up as 2 and 3 for podcasts and 0 and 1 for episodes,
        // matching the branches in HostEpisodesCallback.
        pageDisposable = pageRequest?.let {
            ViewUtils.subscribe(it, HostEpisodesCallback(this, 2), HostEpisodesCallback(this, 3))
        }
        recentDisposable = recentRequest?.let {
            ViewUtils.subscribe(it, HostEpisodesCallback(this, 0), HostEpisodesCallback(this, 1))
        }
    }

    fun release() {
    }
}
