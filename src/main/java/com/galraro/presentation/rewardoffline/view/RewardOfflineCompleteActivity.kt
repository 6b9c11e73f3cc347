/*
 * The presenter is injected in onCreate, then given this screen as its router and the reward read
 * from the ad_reward extra. The redeem button starts RewardOfflineCompleteCoroutine kind 1 and the
 * text starts kind 0. Back presses go to the dialog handler instead of closing the screen.
 */
package com.galraro.presentation.rewardoffline.view

import ads.ViewBindingLambda
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.helpers.onClick
import app.reward.offline.AdReward
import app.reward.offline.RewardOfflineCompleteCoroutine
import app.reward.offline.RewardOfflineCompleteDialogHandler
import app.ui.host.LifecycleActivity
import com.galraro.application.TunedApplication
import databinding.ActivityRewardOfflineOnlyCompleteBinding
import javax.inject.Inject
import reward.offline.RewardOfflinePresenter

/**
 * Shown once a reward's ads have all played: redeeming grants the reward's listening time and
 * ends the screen with RESULT_OK; leaving first asks for confirmation.
 */
class RewardOfflineCompleteActivity : LifecycleActivity() {

    val binding: ActivityRewardOfflineOnlyCompleteBinding by lazy { ViewBindingLambda(this, 22).invoke() as ActivityRewardOfflineOnlyCompleteBinding }

    @Inject
    lateinit var presenter: RewardOfflinePresenter

    val tourLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as TunedApplication).createFactory().inject(this)
        // Must come after the injection above, because presenter is lateinit until then.
        presenter.router = this
        presenter.adReward = intent.getSerializableExtra("ad_reward") as AdReward?
        binding.redeem.onClick(RewardOfflineCompleteCoroutine(this, 1))
        binding.text.onClick(RewardOfflineCompleteCoroutine(this, 0))
        // This activity is the callback's lifecycle owner, so the callback is removed when the
        // activity is destroyed. While the callback is active, it takes back presses away from the
        // default finish.
        onBackPressedDispatcher.addCallback(this) { RewardOfflineCompleteDialogHandler(this@RewardOfflineCompleteActivity, 0).invoke(null) }
    }

    companion object {
        @JvmField
        var requestCode = 0
    }
}
