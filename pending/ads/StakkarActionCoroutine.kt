package ads

import android.net.Uri
import android.os.Bundle
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import app.podcast.ui.ActivityResultCallback
import com.galraro.service.music.MusicPlayerServiceImpl
import continuation.Resumable
import functions.Callback3
import lambdas.SuspendBlock
import results.ResultChecks

/**
 * Click actions of the dialog: 0 opens the banner link, 1 closes the dialog,
 * 2 starts the station in the music service, binding to it first when needed.
 */
class StakkarActionCoroutine(
    val dialog: NowPlayingDialog,
    continuation: Resumable?,
    val variant: Int,
) : SuspendBlock(3, continuation), Callback3 {

    /**
     * Each call builds a fresh instance with the given continuation, so separate clicks do not
     * share state.
     */
    override fun invoke(scope: Any?, view: Any?, continuation: Any?): Any {
        val completion = continuation as Resumable?
        return when (variant) {
            0 -> {
                StakkarActionCoroutine(dialog, completion, 0).invokeSuspend(UnitSingleton)
                UnitSingleton
            }
            1 -> {
                StakkarActionCoroutine(dialog, completion, 1).invokeSuspend(UnitSingleton)
                UnitSingleton
            }
            else -> {
                StakkarActionCoroutine(dialog, completion, 2).invokeSuspend(UnitSingleton)
                UnitSingleton
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any {
        when (variant) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val bannerUrl = dialog.stakkar.bannerUrl
                // With no banner link, neither the tap event nor the navigation happens.
                if (!bannerUrl.isNullOrEmpty()) {
                    val analytics = dialog.analytics
                    val id = dialog.stakkar.id
                    val bundle = Bundle()
                    // The id is logged as a string under the "stakkar_tap" event before the link
                    // is opened.
                    bundle.putString("id", id.toString())
                    analytics.tracker.logEvent(bundle, "stakkar_tap")
                    val context = dialog.context
                    val uri = Uri.parse(dialog.stakkar.bannerUrl)
                    ViewUtils.openUri(context, uri, false, false, null, 14)
                }
                return UnitSingleton
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                // The service is notified only when the dialog asks for it, and always before the
                // dialog is dismissed.
                if (dialog.notifyServiceOnClose) {
                    ViewUtils.startService(dialog.context, MusicPlayerServiceImpl::class, ActivityResultCallback(5))
                }
                dialog.dismiss()
                return UnitSingleton
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val service = dialog.musicService
                // When the service is already held, the station plays directly. Otherwise the
                // service is bound first, and that connection's other variant starts the station
                // once it connects.
                if (service != null) {
                    service.playStation(dialog.stakkar.id)
                } else {
                    // The connection is stored before binding so that it can clear this field
                    // after it unbinds.
                    dialog.serviceConnection = MusicServiceConnection(dialog, 1)
                    val context = dialog.context
                    val serviceClass = MusicPlayerServiceImpl::class
                    ViewUtils.bindService(context, serviceClass, dialog.serviceConnection!!)
                }
                return UnitSingleton
            }
        }
    }
}
