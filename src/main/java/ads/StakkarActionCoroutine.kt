/*
 * Runs the dialog's click handlers as a suspend lambda chosen by variant. The play branch works
 * with MusicServiceConnection. When no service is set, it stores a variant-1 connection on the
 * dialog and binds; that connection plays the station once the binder arrives.
 */
package ads

import android.net.Uri
import android.os.Bundle
import app.helpers.ViewUtils
import app.podcast.ui.ActivityResultCallback
import com.galraro.service.music.MusicPlayerServiceImpl
import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.playback.playStation

/**
 * Click actions of the dialog: 0 opens the banner link, 1 closes the dialog,
 * 2 starts the station in the music service, binding to it first when needed.
 */
class StakkarActionCoroutine(
    val dialog: NowPlayingDialog,
    continuation: Continuation<*>?,
    val variant: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (variant) {
            0 -> {
                val bannerUrl = dialog.stakkar.bannerUrl
                // A null or empty banner URL makes the tap do nothing, and no analytics event is
                // logged.
                if (!bannerUrl.isNullOrEmpty()) {
                    val analytics = dialog.playbackController
                    val id = dialog.stakkar.id
                    val bundle = Bundle()
                    bundle.putString("id", id.toString())
                    analytics.firebaseAnalytics.logEvent("stakkar_tap", bundle)
                    val context = dialog.context
                    val uri = Uri.parse(dialog.stakkar.bannerUrl)
                    ViewUtils.openUri(context, uri)
                }
            }
            1 -> {
                // The service is started only when the flag is set; the dialog is dismissed either
                // way.
                if (dialog.notifyServiceOnClose) {
                    ViewUtils.startService(dialog.context, MusicPlayerServiceImpl::class, ActivityResultCallback(5))
                }
                dialog.dismiss()
            }
            else -> {
                val service = dialog.musicService
                // Example: the first tap with no service binds, and playback starts from the
                // connection callback. A later tap finds musicService set by that callback and
                // plays directly.
                if (service != null) {
                    service.playStation(dialog.stakkar.id)
                } else {
                    dialog.serviceConnection = MusicServiceConnection(dialog, 1)
                    val context = dialog.context
                    val serviceClass = MusicPlayerServiceImpl::class
                    // The stored connection object is passed, so the callback's unbindService call
                    // receives the same instance that was bound.
                    ViewUtils.bindService(context, serviceClass, dialog.serviceConnection!!)
                }
            }
        }
    }
}
