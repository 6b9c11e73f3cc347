/*
 * Screen where a reward is picked and its ads are launched. selectReward stores the pick and
 * starts the ad screen through adLauncher, and that screen's result goes to
 * RewardOfflineResultCallback kind 1. completeLauncher's results go to kind 0. onCreate sets the
 * content and reads the config, then ties five views to RewardOfflineCoroutine kinds 0 to 4.
 */
package com.galraro.presentation.rewardoffline.view

import ads.ViewBindingLambda
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.galsalin.AppConfig
import app.helpers.launchForResult
import app.helpers.onClick
import app.reward.offline.AdReward
import app.reward.offline.RewardOfflineCoroutine
import app.reward.offline.RewardOfflineIntentConfigurator
import app.reward.offline.RewardOfflineResultCallback
import app.ui.host.LifecycleActivity
import com.galraro.application.TunedApplication
import databinding.ActivityRewardOfflineOnlyBinding

/**
 * Offers offline listening time for watching ads: the user picks a reward, its ads play
 * (RewardNativeAdActivity) and, once all have played, the completion screen grants it.
 */
class RewardOfflineActivity : LifecycleActivity() {

    val binding: ActivityRewardOfflineOnlyBinding by lazy { ViewBindingLambda(this, 21).invoke() as ActivityRewardOfflineOnlyBinding }

    lateinit var config: AppConfig

    /** The reward picked last, null until one is. */
    var adReward: AdReward? = null

    /**
     * Both launchers are registered as field initializers, before the activity is created, because
     * registering after the lifecycle reaches STARTED throws.
     */
    val adLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RewardOfflineResultCallback(this, 1))
    val completeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RewardOfflineResultCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // config is lateinit, so any read before this line throws.
        config = (applicationContext as TunedApplication).createFactory().appComponent.appConfig
        binding.image.onClick(RewardOfflineCoroutine(this, 0))
        binding.receiveVoucher.onClick(RewardOfflineCoroutine(this, 1))
        binding.redeemCompletedHistory.onClick(RewardOfflineCoroutine(this, 2))
        binding.redeemCompletedOnline.onClick(RewardOfflineCoroutine(this, 3))
        binding.text.onClick(RewardOfflineCoroutine(this, 4))
    }

    companion object {
        /** Plays the ads [reward] asks for. */
        @JvmStatic
        fun selectReward(activity: RewardOfflineActivity, reward: AdReward) {
            // Stored before the launch, so adReward is already set when the ad screen's result
            // comes back.
            activity.adReward = reward
            activity.launchForResult(RewardNativeAdActivity::class, activity.adLauncher, RewardOfflineIntentConfigurator(reward, 0))
        }
    }
}
