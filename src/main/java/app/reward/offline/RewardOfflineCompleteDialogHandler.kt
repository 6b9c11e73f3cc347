/*
 * Builds the confirmation dialog for RewardOfflineCompleteActivity. Id 0 ignores its input and
 * passes a handler with id 1 to the activity's alert helper. Any other id treats the input as an
 * AlertDialog.Builder and sets its title and both buttons.
 */
package app.reward.offline

import com.galraro.R
import app.player.callbacks.ActivityLaunchClickListener
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity
import androidx.appcompat.app.AlertDialog
import app.helpers.DialogActionListener
import app.helpers.alert

class RewardOfflineCompleteDialogHandler(val activity: RewardOfflineCompleteActivity, val configTypeId: Int) :
    (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (configTypeId) {
            0 -> {
                activity.alert(RewardOfflineCompleteDialogHandler(activity, 1))
            }
            else -> {
                (input as AlertDialog.Builder).apply {
                    setTitle(2131952010)
                    // The OK listener receives the builder itself (this inside apply) together
                    // with id 16.
                    setPositiveButton(R.string.ok, ActivityLaunchClickListener(this, 16))
                    setNegativeButton(2131951970, DialogActionListener(11))
                }
            }
        }
    }
}
