/*
 * Relays media-session callbacks to a PlayerView. Metadata and playback-state changes refresh the
 * sheet state and then every content view from the session's controller; a destroyed session
 * refreshes only the sheet. Named session events show toasts or dialogs, or push updates such as
 * audiobook progress to the content views. Queue events stop the content views before the
 * attachment check. All other event handling is skipped while the player is not attached to the
 * sheet.
 */
package app.player.callbacks

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.MediaControllerCompat
import ads.CompanionAdDialog
import ads.LoadingDialog
import ads.NowPlayingDialog
import app.auth.dialog.UpgradeDialog
import app.helpers.ViewUtils
import utils.isAutomixTrack
import com.galraro.R
import com.galraro.presentation.player.view.PlayerView

class PlayerMediaCallback(@JvmField val playerView: PlayerView) : MediaControllerCompat.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // A new slide pass runs only when sliding and dranera are both on and the dranera state of
        // the metadata differs from isPlaying; null metadata gives null, which never equals a
        // Boolean, so it always counts as different.
        if (playerView.config.isSlideEnabled && 
            playerView.config.isDraneraEnabled && 
            (metadata?.let { it.isAutomixTrack() } != playerView.isPlaying)
        ) {
            playerView.onSlide(playerView.lastSlideOffset, false)
        }

        // With no controller, neither the sheet nor the content views are refreshed; metadata
        // changes use applyState on each content view.
        val mediaController = playerView.mediaSession.controller
        if (mediaController != null) {
            playerView.updateSheetState(mediaController)
            for (view in PlayerView.contentViewsOf(playerView)) {
                view.applyState(mediaController)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat?) {
        val mediaController = playerView.mediaSession.controller
        if (mediaController != null) {
            playerView.updateSheetState(mediaController)
            // Playback changes use bindState on each content view, not applyState as metadata
            // changes do.
            for (view in PlayerView.contentViewsOf(playerView)) {
                view.bindState(mediaController)
            }
        }
    }

    override fun onSessionDestroyed() {
        val mediaController = playerView.mediaSession.controller
        // Unlike the other callbacks, the controller is passed on here even when it is null.
        playerView.updateSheetState(mediaController)
    }

    override fun onSessionEvent(action: String, extras: Bundle?) {
        // This stop runs before the attachment check, so content views stop even when the player
        // is detached from the sheet.
        if (action == "queue_change" || action == "queue_refill") {
            for (view in PlayerView.contentViewsOf(playerView)) {
                view.onStop()
            }
        }

        if (!playerView.isAttachedToSheet) {
            return
        }

        when (action) {
            "show_end_of_queue_reached" -> ViewUtils.showToast(R.string.info_end_of_queue_reached, playerView.context, 0)
            "show_play_limit_reached" -> {
                // Free users also get the daily-limit toast; the upgrade dialog is shown to every
                // user.
                if (!playerView.config.isPremium) {
                    ViewUtils.showToast(R.string.message_free_daily_limit_reached, playerView.context, 0)
                }
                UpgradeDialog(playerView.context, false).show()
            }
            "on_favourited_status_change" -> {
                // A missing bundle or missing message produces a toast with empty text.
                val message = extras?.getString("extra_on_favourited_status_message") ?: ""
                ViewUtils.showToast(playerView.context, 0, message)
            }
            "show_login_session_expired" -> ViewUtils.showDialog(playerView.context, PlayerAlertAction(10))
            "show_data_alert" -> ViewUtils.showDialog(playerView.context, PlayerAlertAction(9))
            "queue_change" -> {
                // Comparing with true treats missing extras (null) as false, so no toast is shown.
                if (extras?.getBoolean("extra_is_add_to_queue") == true) {
                    ViewUtils.showToast(R.string.info_added_to_queue, playerView.context, 0)
                }
            }
            "show_stakkar" -> NowPlayingDialog(playerView.context).show()
            "show_no_play_right_for_explicit" -> ViewUtils.showToast(R.string.message_cannot_play_explicit_song, playerView.context, 0)
            "show_no_play_right" -> UpgradeDialog(playerView.context, false).show()
            "audiobook_update" -> {
                // Without extras, progress falls back to 0 for every content view.
                val progress = extras?.getFloat("audiobook_current_progress") ?: 0.0f
                for (view in PlayerView.contentViewsOf(playerView)) {
                    view.setLevel(progress)
                }
            }
            "show_rating_popup" -> LoadingDialog(playerView.context, 3).show()
            "dranera_error" -> {
                extras?.getString("extra_dranera_error")
            }
            "dranera_waveform_ready" -> {
                // Each content view is shown once the waveform is ready.
                for (view in PlayerView.contentViewsOf(playerView)) {
                    view.onShow()
                }
            }
            "show_skip_limit_reached" -> ViewUtils.showToast(R.string.message_free_daily_skip_limit_reached, playerView.context, 0)
            "show_ad" -> CompanionAdDialog(playerView.context).show()
        }
    }
}
