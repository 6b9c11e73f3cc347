/*
 * Handles a press on a view. In case 0, when the presenter holds a reward, its duration is stored
 * as an offline reward, first launch is marked done, the reward is tracked, and the activity
 * finishes with a result; with no reward, nothing happens. Any other caseId just finishes the
 * owner's activity.
 */
package app.tour.ui

import android.app.Activity
import android.view.View
import app.device.info.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import navigation.Navigator

public class SaveAndFinishAction(private val owner: StatusView, private val caseId: Int) {
    public fun invoke(scope: CoroutineScope, view: View) {
        when (caseId) {
            0 -> {
                val presenter = owner.presenter
                val reward = presenter.reward
                if (reward != null) {
                    val duration = reward.duration
                    val facade = presenter.facade
                    facade.adSource.setRewardOffline(duration)
                    (facade.store as DeviceInfo).markFirstLaunchDone()
                    presenter.analytics.trackAdReward(reward)
                    val router = presenter.router
                    val context = router.context
                    (context as Activity).setResult(-1)
                    val activityContext = router.context
                    Navigator.finish(activityContext as Activity)
                }
            }

            else -> {
                val context = owner.context
                Navigator.finish(context as Activity)
            }
        }
    }
}
