/*
 * Presenter that loads a podcast host for PodcastHostActivity. In onCreate it reads the host or
 * its id from the saved state bundle. It subscribes to a pending request in onResume and disposes
 * it in onPause. HostCallback reports the result by clearing hostRequest and either binding the
 * host or showing an error.
 */
package app.podcast.presenter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import io.reactivex.disposables.Disposable
import app.podcast.ui.PodcastHostCallback
import io.reactivex.Single
import app.sync2.HostFacade
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.presentation.podcast.view.PodcastHostActivity

class PodcastHostPresenter(val facade: HostFacade, analytics: AnalyticsTracker) : Presenter {
    lateinit var view: PodcastHostActivity
    lateinit var router: PodcastHostActivity

    var hostRequest: Single<*>? = null
    var hostDisposable: Disposable? = null

    lateinit var secondaryView: PodcastHostActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val bundle = savedInstanceState

            // A full host in the bundle is bound at once with no request; only an id leads to a
            // fetch, and a bundle with neither key shows the error screen.
            if (bundle.containsKey("podcast_host")) {
                val host = run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        BundleCompat.getHost(bundle)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("podcast_host")
                    }
                } as PodcastHost?
                if (host != null) {
                    // A host key that reads back null binds nothing and builds no request.
                    view.bindHost(host)
                }
            } else if (bundle.containsKey("podcast_host_id")) {
                val id = bundle.getInt("podcast_host_id")
                hostRequest = ViewUtils.applySchedulers(facade.repository.getPodcastHost(id))
            } else {
                ViewUtils.showError(view, PodcastHostCallback(view, 0))
            }
        }
    }

    /**
     * hostRequest is kept, so a request that has not completed yet is subscribed again on the next
     * onResume.
     */
    override fun onPause() {
        hostDisposable?.let {
            it.dispose()
        }
    }

    override fun onResume() {
        // Kind 0 handles the loaded host and kind 1 the failure.
        hostDisposable = hostRequest?.let {
            ViewUtils.subscribe(it, HostCallback(this, 0), HostCallback(this, 1))
        }
    }

    fun release() {
    }
}
