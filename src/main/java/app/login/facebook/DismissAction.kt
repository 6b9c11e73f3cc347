/*
 * Dispatches a dialog dismissal to follow-up work chosen by kind, casting the stored owner to the
 * type that kind expects. A branch may call a callback held by the owner, finish an activity
 * through Navigator, restore full-screen mode and drop a dialog reference, or reroute the screen.
 * A kind and owner that do not match fail at the cast.
 */
package app.login.facebook

import android.content.DialogInterface
import android.content.Intent
import app.actions.DeferredAction
import app.helpers.ViewUtils
import app.bottomsheet.PickerBottomSheet
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.VideoQueueDialog
import app.artist.tagfilter.FilterBottomSheet
import navigation.Navigator
import app.ui2.ConfirmationDialog
import app.lifecycle.BaseActivity
import app.otp.PhoneFieldFocusTask
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.subscription.view.InAppBillingActivity
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * Kinds 0 through 14 each have their own branch, and any other value treats the owner as a
 * DeferredAction.
 */
class DismissAction(
  val owner: Any,
  val kind: Int,
) : DialogInterface.OnDismissListener {

  override fun onDismiss(dialog: DialogInterface) {
    val _switch = kind
    _switch.let<Int, Unit> {
      when {
        it == 10  -> {
          val dialog = owner as BottomSheetProductPicker
          // The flag is cleared before the callback runs, so it already reads false when the
          // callback receives dismissResult.
          dialog.dismissable = false
          dialog.onDismissCallback
              ?.invoke(dialog.dismissResult)
        }

        it == 9  -> {

          val callback = (owner as PickerBottomSheet).onDismiss
          if (callback != null)
            callback()
        }

        it == 8  -> {

          Navigator.finish(owner as PlaylistActivity)
        }

        it == 6  -> {

          val activity = owner as BasicVideoPlayerActivity
          val window = activity.window
          // Full-screen mode is restored after the settings dialog closes, and the reference is
          // dropped so the activity no longer holds the closed dialog.
          ViewUtils.hideSystemUi(window)
          activity.settingsDialog = null
        }

        it == 12  -> {

          Navigator.finish(owner as StationActivity)
        }

        it == 5  -> {

          val fragment = owner as BaseActivity
          val invoke = fragment.dismissCallback
          if (invoke != null)
            invoke()
        }

        it == 1  -> {
          (owner as () -> Unit).invoke()
        }
        it == 7  -> {
          // Unlike kind 6, system UI is hidden again only on tablets, while the dialog reference
          // is cleared on every device.
          if (ViewUtils.isTablet(owner as PremiumVideoPlayerActivity)) {
            val window = (owner as PremiumVideoPlayerActivity).window
            ViewUtils.hideSystemUi(window)
          }
          (owner as PremiumVideoPlayerActivity).optionsDialog = null

        }

        it == 14  -> {

          val fragment = owner as InAppBillingActivity
          // The tier-change broadcast goes out only when the config reports a change, but the
          // result -1, which Android defines as RESULT_OK, is set on both paths before leaving for
          // the landing screen.
          if (fragment.config.tierChanged)
            ViewUtils.sendAppBroadcast(fragment, Intent("com.galraro.android.CONTENT_TIER_CHANGE"))
          fragment.setResult(-1)
          fragment.exitToLanding()

        }
        it == 0  -> {

          Navigator.finish(owner as PlernLoginSelectionActivity)
        }
          2 == it  -> {
          (owner as LandingActivity).presenter.routeLanding()

        }

        it == 11  -> {
          (owner as VideoQueueDialog).popupDialog = null

        }

        it == 13  -> {

          (owner as ConfirmationDialog).onDismiss
              ?.invoke()
        }
        it == 3  -> {
          val activity = owner as MobileVerifyActivity
          activity.loading = false
          // Loading is cleared first, and focus is then handed to the phone field after a 500 ms
          // delay posted on that field's view.
          activity.binding.msisdnInput.postDelayed(PhoneFieldFocusTask(activity, 1), 500L)
        }

        4 == it  -> {


          (owner as FilterBottomSheet).onStateSaved
              ?.invoke((owner as FilterBottomSheet).onSaveInstanceState())
        }

        else  -> {
          (owner as DeferredAction).invoke()
        }
      }
    }
  }
}
