/*
 * Runs one of two suspendable click actions on the live channel screen, chosen by kind: kind 0
 * reloads the channel and its shows, and any other kind shows the channel cover image in a dialog.
 */
package app.live

import android.view.View
import app.helpers.bindImage
import app.helpers.bindText
import app.helpers.localise
import ads.ImageDialog
import com.galraro.presentation.live.view.LiveChannelActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LiveChannelCoverCoroutine(val activity: LiveChannelActivity, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, clickedView: View?) {
        when (kind) {
            0 -> {
                val presenter = activity.presenter
                // Skips the reload while channelDisposable is still set, or when there is no
                // channel to reload.
                if (presenter.channelDisposable != null || presenter.channel == null) {
                    return
                }
                val view = presenter.view
                // Blanks the title and the four images so nothing from the previous load stays
                // visible while the reload runs.
                bindText(view.binding.titleText, null)
                bindImage(view.binding.headerImage, null)
                bindImage(view.binding.logoImage, null)
                bindImage(view.binding.showImage, null)
                bindImage(view.binding.posterImage, null)
                presenter.pendingShows.clear()
                // The guard above has already returned when channel was null.
                val channel = presenter.channel!!
                // Storing the disposable makes the guard above skip further reloads while it stays
                // non-null.
                presenter.channelDisposable = presenter.loadChannel(channel.id)
                presenter.showsDisposable = presenter.loadShows()
            }
            else -> {
                val presenter = activity.presenter
                val view = presenter.view
                val channel = presenter.channel
                val coverImage = channel?.coverImage
                // Shows nothing when there is no channel, no cover image, or localise gives null
                // for it.
                if (coverImage != null) {
                    val localize = view.localise(coverImage)
                    if (localize != null) {
                        ImageDialog(view, localize).show()
                    }
                }
            }
        }
    }
}
