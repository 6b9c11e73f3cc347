/*
 * Runs the click actions of RewardOfflineCompleteActivity as suspend callbacks, chosen by
 * configTypeId. Both branches read the presenter's adReward and do nothing when it is null. Id 0
 * starts TourActivity through the router's tourLauncher, with the reward added as an ad_reward
 * extra. Any other id grants the reward: it stores the duration, refreshes the player, tracks the
 * reward and finishes with RESULT_OK.
 */
package app.reward.offline

import android.app.Activity
import android.view.View
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity
import com.galraro.presentation.tour.view.TourActivity
import app.helpers.launchForResult
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator
import playback.PlaybackController

class RewardOfflineCompleteCoroutine(val activity: RewardOfflineCompleteActivity, val configTypeId: Int) :
    suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (configTypeId) {
            0 -> {
                val presenter = activity.presenter
                val adReward = presenter.adReward
                if (adReward != null) {
                    val router = presenter.router
                    router.launchForResult(
                        TourActivity::class,
                        router.tourLauncher,
                        RewardOfflineIntentConfigurator(adReward, 2)
                    )
                }
            }
            else -> {
                val presenter = activity.presenter
                val adReward = presenter.adReward
                if (adReward != null) {
                    val duration = adReward.duration
                    val dependencies = presenter.dependencies
                    dependencies.rewardStore.addDuration(duration)
                    (dependencies.player as PlaybackController).refresh()
                    presenter.analytics.trackAdReward(adReward)
                    val router = presenter.router
                    // The result has to be set before finishing for the launcher's callback to
                    // receive RESULT_OK.
                    router.setResult(Activity.RESULT_OK)
                    Navigator.finish(router)
                }
            }
        }
    }
}
