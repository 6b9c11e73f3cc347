/*
 * Builds the reward-ad dialogs for RewardNativeAdActivity, chosen by configTypeId. Id 0 ignores
 * its input and passes a handler with id 1 to the activity's alert helper. Any higher id treats
 * the input as an AlertDialog.Builder and routes button clicks to RewardDialogClickListener
 * (imported as RewardNativeAdClickListener) with a branch id.
 */
package app.reward.offline

import com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogActionListener
import app.helpers.alert
import app.reward.offline.RewardDialogClickListener as RewardNativeAdClickListener

class RewardNativeAdDialogHandler(val activity: RewardNativeAdActivity, val configTypeId: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (configTypeId) {
            0 -> {
                activity.alert(RewardNativeAdDialogHandler(activity, 1))
            }
            1 -> {
                (input as AlertDialog.Builder).apply {
                    setTitle(2131952010)
                    setPositiveButton(2131951972, RewardNativeAdClickListener(activity, 2))
                    setNegativeButton(2131951970, DialogActionListener(10))
                }
            }
            else -> {
                (input as AlertDialog.Builder).apply {
                    setTitle(2131952008)
                    // Cancelling is turned off, so the dialog can only be closed through one of
                    // its two buttons, and each button sends a different id to the listener.
                    setCancelable(false)
                    setPositiveButton(2131952009, RewardNativeAdClickListener(activity, 0))
                    setNegativeButton(2131951970, RewardNativeAdClickListener(activity, 1))
                }
            }
        }
    }
}
