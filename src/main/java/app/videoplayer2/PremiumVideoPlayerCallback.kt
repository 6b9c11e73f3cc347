/*
 * Runs the premium player's callbacks from one ResultCallback class, with mode picking the branch
 * and the argument cast to that branch's type. Mode 8 configures the product list adapter and
 * installs two more instances of this class: mode 0 as its item factory and mode 1 as its click
 * handler. Mode 0 binds PremiumVideoPlayerServiceImpl with a TrackPlayConnection for the given
 * track. Other branches fill in dialogs with PlayerDialogClickListener or send actions to the
 * service. Only mode 6 returns a Boolean; every other branch returns Unit.
 */
package app.videoplayer2

import navigation.Navigator
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.graphics.Bitmap
import android.view.Window
import android.widget.ProgressBar
import actions.ActionDispatcher
import app.content.layout.ImageStyle
import app.helpers.ViewUtils
import app.library.adapter.ProductListAdapter
import app.model.OptionType
import com.galraro.R
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import callbacks.ResultCallback
import app.videoplayer2.TrackPlayConnection as ClickAction
import androidx.activity.OnBackPressedCallback

/**
 * Callbacks of the premium video player; [mode] selects which one this instance runs.
 */
class PremiumVideoPlayerCallback(
    private val activity: PremiumVideoPlayerActivity,
    private val mode: Int
) : ResultCallback {

    override fun invoke(params: Any?): Any {
        when (mode) {
            0 -> {
                val product = params as Product
                val presenter = activity.presenter
                // The product must be a Track, or this cast throws.
                val track = product as Track
                val view = presenter.view
                if (view == null) throw UninitializedPropertyAccessException("view")
                // The connection carries the presenter's autoPlay value as read at this moment.
                val action = ClickAction(track, presenter.autoPlay)
                ViewUtils.bindServiceWithFlags(view, PremiumVideoPlayerServiceImpl::class, action, 129)
            }
            1 -> {
                val builder = params as Product
                activity.presenter.showTrackMenu()
            }
            2 -> {
                val builder = params as AlertDialog.Builder
                builder.setCancelable(false)
                builder.setMessage(R.string.player_quit_title)
                builder.setPositiveButton(R.string.button_ok, PlayerDialogClickListener(activity, 1))
            }
            3 -> {
                val builder = params as AlertDialog.Builder
                builder.setMessage(R.string.session_error)
                builder.setPositiveButton(R.string.button_ok, PlayerDialogClickListener(activity, 0))
                builder.setCancelable(false)
            }
            4 -> {
                val coverArt = params as Bitmap
                val coverImage = activity.controlsBinding.cover
                // cover is nullable in this binding, so each step checks it separately. Without a
                // cover view the bitmap is dropped.
                if (coverImage != null) {
                    ViewUtils.show(coverImage)
                }
                val coverImage2 = activity.controlsBinding.cover
                if (coverImage2 != null) {
                    coverImage2.setImageBitmap(coverArt)
                }
            }
            5 -> {
                val isBackground = params as Boolean
                // The system UI is hidden again only on tablets.
                if (ViewUtils.isTablet(activity)) {
                    var window: Window = activity.getWindow()
                    ViewUtils.hideSystemUi(window)
                }
                // Only when the flag is false does this clear pausedForBackground and send
                // ActionDispatcher(13) to the service.
                if (!isBackground) {
                    activity.pausedForBackground = false
                    ViewUtils.sendAction(activity, PremiumVideoPlayerServiceImpl::class, ActionDispatcher(13))
                }
            }
            6 -> {
                val type = params as OptionType
                // Reports whether the option was handled here
                return when (type) {
                    // Both collection options lead to the same toggleLike call and return true.
                    // Any other option returns false without acting.
                    OptionType.ADD_TO_COLLECTION, OptionType.REMOVE_FROM_COLLECTION -> {
                        activity.presenter.toggleLike()
                        true
                    }
                    else -> false
                }
            }
            7 -> {
                val speed = params as Float
                // The speed is forwarded unchanged to the service as a PlaybackSpeedAction.
                ViewUtils.sendAction(activity, PremiumVideoPlayerServiceImpl::class, PlaybackSpeedAction(speed))
            }
            8 -> {
                val adapter = params as ProductListAdapter
                adapter.setImageShape(ImageStyle.LANDSCAPE)
                // Items become selectable only when the adapter's config shows video options.
                adapter.selectionDisabled = !adapter.config.showVideoOptions
                adapter.itemFactory = PremiumVideoPlayerCallback(activity, 0)
                adapter.onItemClick = PremiumVideoPlayerCallback(activity, 1)
            }
            9 -> {
                val scope = params as OnBackPressedCallback
                val overlay = activity.controlsBinding.descriptionScroll
                // On back, a visible description (0 is View.VISIBLE) is closed through
                // revealPlayer. Otherwise tablets set the orientation to portrait (1) and then
                // sensor (4) instead of leaving, and other devices finish the activity.
                if (overlay != null && overlay.getVisibility() == 0) {
                    activity.revealPlayer()
                } else if (ViewUtils.isTablet(activity)) {
                    activity.setRequestedOrientation(1)
                    activity.setRequestedOrientation(4)
                } else {
                    Navigator.finish(activity)
                }
            }
            else -> {
                val intent = params as Intent
                intent.setAction("action_seek")
                val progressBar: ProgressBar? = activity.playerBinding.seekbar
                // With no seekbar the progress is null, and it is still passed to putExtras as
                // null under action_seek.
                val progress: Long? = if (progressBar != null) progressBar.getProgress().toLong() else null
                ViewUtils.putExtras(intent, Pair("action_seek", progress))
            }
        }
        return Unit
    }
}
