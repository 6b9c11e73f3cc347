/*
 * Handles activity results for RewardOfflineActivity, and ignores any result other than RESULT_OK.
 * With id 0, a successful result finishes the activity. With any other id, a successful result
 * launches RewardOfflineCompleteActivity through completeLauncher and adds the activity's adReward
 * as an extra.
 */
package app.reward.offline

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity
import app.helpers.launchForResult
import navigation.Navigator

class RewardOfflineResultCallback(val activity: RewardOfflineActivity, val configTypeId: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (configTypeId) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) Navigator.finish(activity)
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // With a null adReward, a successful result leaves the screen open and
                    // launches nothing.
                    val adReward = activity.adReward
                    if (adReward != null) {
                        activity.launchForResult(
                            RewardOfflineCompleteActivity::class,
                            activity.completeLauncher,
                            RewardOfflineIntentConfigurator(adReward, 1)
                        )
                    }
                }
            }
        }
    }
}
