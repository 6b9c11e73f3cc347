package reward.offline

import app.lifecycle.Presenter
import app.reward.offline.AdReward
import app.sync2.ServiceHolder
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity

/** Presenter of the reward completion screen: the reward being granted and the screen it is granted from. */
class RewardOfflinePresenter(val dependencies: ServiceHolder) : Presenter {

    var adReward: AdReward? = null

    /** The app's analytics, as the user repository holds it; the granted reward is tracked with it. */
    val analytics: app.analytics.AnalyticsTracker get() = dependencies.userRepository.analytics

    lateinit var router: RewardOfflineCompleteActivity
}
