/*
 * Runs several unrelated basic-player callbacks from one ResultCallback class. The constructor's
 * mode picks the branch that invoke runs, and the argument is cast to the type that branch
 * expects. The dialog branches fill in an AlertDialog.Builder and attach a
 * BasicVideoPlayerDialogClickListener with its own mode. The product-picker branch installs a new
 * instance of this class in mode 2 as the sheet's dismiss callback. The other branches act
 * directly on the activity's player, window and control panels, and every branch returns Unit.
 */
package app.videoplayer2

import navigation.Navigator
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Window
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.model.ItemType
import com.galraro.R
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import androidx.appcompat.app.AlertDialog
import callbacks.ResultCallback
import androidx.activity.OnBackPressedCallback

/**
 * Callbacks of the basic video player; [mode] selects which one this instance runs.
 */
class BasicVideoPlayerCallback(
    private val activity: BasicVideoPlayerActivity,
    private val mode: Int
) : ResultCallback {

    /**
     * Every cast here is unchecked, so an argument of the wrong type for the chosen mode throws
     * ClassCastException before any other step runs.
     */
    override fun invoke(builder: Any?): Any {
        when (mode) {
            0 -> {
                val builder = builder as AlertDialog.Builder
                builder.setMessage(R.string.session_error)
                builder.setPositiveButton(R.string.button_ok, BasicVideoPlayerDialogClickListener(activity, 0))
                // Because the dialog is not cancelable, the session error can only be left through
                // OK, which closes the router through listener mode 0.
                builder.setCancelable(false)
            }
            1 -> {
                val builder = builder as BottomSheetProductPicker
                builder.itemType = ItemType.BASIC_VIDEO_PLAYER
                builder.product = activity.currentTrack
                // When the sheet is dismissed, this class runs again in mode 2, which resumes a
                // pause the activity made and hides the system UI again.
                builder.onDismissCallback = BasicVideoPlayerCallback(activity, 2)
                builder.onRetry = BasicPlayerViewBinder(activity, 4)
            }
            2 -> {
                val visible = builder as Boolean
                // Playback resumes only if the activity itself paused it. The flag is cleared so a
                // later dismiss does not notify the controller a second time.
                if (activity.isPausedByActivity) {
                    activity.playerController.notifyExplicitState()
                    activity.isPausedByActivity = false
                }
                var window: Window = activity.getWindow()
                ViewUtils.hideSystemUi(window)
            }
            3 -> {
                val builder = builder as AlertDialog.Builder
                builder.setCancelable(false)
                builder.setMessage(R.string.player_quit_title)
                builder.setPositiveButton(R.string.button_ok, BasicVideoPlayerDialogClickListener(activity, 1))
            }
            4 -> {
                val coverArt = builder as Bitmap
                val coverImage: ShapeableImageView = activity.playerControlsBinding.coverImage
                ViewUtils.show(coverImage)
                val coverImage2 = activity.playerControlsBinding.coverImage
                coverImage2.setImageBitmap(coverArt)
            }
            else -> {
                val scope = builder as OnBackPressedCallback
                // A back press first undoes the panel-open steps (overlay, control clicks, hide
                // timer, bottom panel). It finishes the activity only when no panel is shown.
                if (activity.getPanelShown()) {
                    activity.setPanelShown(false)
                    ViewUtils.fadeOut(activity.playerControlsBinding.getDimOverlay(), null)
                    activity.disableControlClicks(false)
                    activity.scheduleHideControls()
                    // Posts BasicPlayerActionTask mode 5 on the main looper after 500 ms. The
                    // panel-open click in BasicVideoPlayerCoroutine mode 0 posts mode 2 with the
                    // same delay.
                    Handler(Looper.getMainLooper()).postDelayed(BasicPlayerActionTask(activity, 5), 500L)
                    if (!activity.isBottomContainerInvisible) {
                        // The bottom panel fades out only when it was not marked invisible,
                        // matching the open path, which only shows the handle in that case.
                        ViewUtils.fadeOut(activity.playerControlsBinding.bottomPanel, 0L, 0.0f, null, 15)
                    }
                    ViewUtils.fadeIn(activity.playerControlsBinding.getControlsPanel(), 0L, null, 15)
                } else {
                    Navigator.finish(activity)
                }
            }
        }
        return Unit
    }
}
