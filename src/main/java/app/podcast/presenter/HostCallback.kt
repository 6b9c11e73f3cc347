/*
 * Routes the result of the podcast host request back into PodcastHostPresenter: kind 0 treats the
 * value as a loaded PodcastHost and binds it, and any other kind treats it as a failure and shows
 * an error screen.
 */
package app.podcast.presenter

import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.podcast.ui.PodcastHostCallback
import com.galraro.data.podcast.model.PodcastHost

class HostCallback constructor(val owner: PodcastHostPresenter, val kind: Int) : ResultCallback {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> { // podcast host loaded
                val result = p1 as PodcastHost
                // Clearing hostRequest stops a later onResume from subscribing to the finished
                // request again.
                owner.hostRequest = null
                owner.view.bindHost(result)
            }
            else -> { // podcast host failed
                p1 as Throwable
                owner.hostRequest = null
                ViewUtils.showError(owner.view, PodcastHostCallback(owner.view, 0))
            }
        }
        return Unit
    }
}
