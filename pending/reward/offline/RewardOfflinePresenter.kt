package reward.offline

import app.lifecycle.Presenter
import app.reward.offline.AdReward
import app.sync2.ServiceHolder
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity

/** Presenter of the reward completion screen: the reward being granted and the screen it is granted from. */
class RewardOfflinePresenter(val dependencies: ServiceHolder) : Presenter {

    var adReward: AdReward? = null

    lateinit var router: RewardOfflineCompleteActivity
}
