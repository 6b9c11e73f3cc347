/*
 * Puts the given AdReward into an Intent under the ad_reward key. The input is cast to Intent
 * before the id is checked, so every id needs an Intent, and every branch writes the same extra.
 */
package app.reward.offline

import android.content.Intent
import app.helpers.putExtras

class RewardOfflineIntentConfigurator(val adReward: AdReward, val configTypeId: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val intent = input as Intent
        when (configTypeId) {
            0 -> {
                intent.putExtras("ad_reward" to adReward)
            }
            1 -> {
                intent.putExtras("ad_reward" to adReward)
            }
            else -> {
                intent.putExtras("ad_reward" to adReward)
            }
        }
    }
}
