/*
 * Handles the clicks of RewardOfflineActivity by configTypeId. Id 0 closes the screen, ids 1 to 3
 * choose a reward through RewardOfflineActivity.selectReward, and any other id shows an
 * UpgradeDialog. RewardDuration is AdReward under an import alias.
 */
package app.reward.offline

import android.view.View
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator
import app.auth.dialog.UpgradeDialog
import app.reward.offline.AdReward as RewardDuration

class RewardOfflineCoroutine(val activity: RewardOfflineActivity, val configTypeId: Int) :
    suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (configTypeId) {
            0 -> {
                Navigator.finish(activity)
            }
            1 -> {
                // fails if the config was never initialised
                activity.config

                RewardOfflineActivity.selectReward(activity, RewardDuration.REWARD_2_MIN)
            }
            2 -> {
                // fails if the config was never initialised
                activity.config

                RewardOfflineActivity.selectReward(activity, RewardDuration.REWARD_5_MIN)
            }
            3 -> {
                // Unlike ids 1 and 2, this branch selects REWARD_8_HOUR without reading
                // activity.config first.
                RewardOfflineActivity.selectReward(activity, RewardDuration.REWARD_8_HOUR)
            }
            else -> {
                UpgradeDialog(activity, false).show()
            }
        }
    }
}
