package com.galraro.presentation.rewardoffline.view

import android.os.Bundle
import app.binding.RewardNativeAdBinding
import app.helpers.formatDuration
import app.helpers.hide
import app.helpers.show
import app.reward.offline.AdReward
import app.reward.offline.RewardAdViewFactory
import app.reward.offline.RewardNativeAdVideoListener
import app.ui.host.LifecycleActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import navigation.Navigator
import java.util.concurrent.ScheduledFuture

/**
 * Plays the video ads a reward asks for (its adNumber), one after another. Only when the last one has played to its
 * end does the screen finish with RESULT_OK (RewardNativeAdVideoListener); an ad that can't be loaded ends the screen
 * without it, so nothing is granted.
 */
class RewardNativeAdActivity : LifecycleActivity() {

    val binding: RewardNativeAdBinding by lazy { RewardAdViewFactory(this, 0).invoke() as RewardNativeAdBinding }

    var adReward: AdReward? = null
    var currentAdIndex = DEFAULT_INDEX
    var nativeAd: NativeAd? = null
    var progressFuture: ScheduledFuture<*>? = null

    // The ad frame's width, height and their ratio, measured once it is laid out (RewardAdViewFactory kind 1).
    @JvmField var retryCount = 0
    @JvmField var lastIndex = 0
    @JvmField var progress = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        adReward = intent.getSerializableExtra("ad_reward") as AdReward?
        binding.adFrame.post { RewardAdViewFactory(this, 1).invoke() }
        loadNextAd()
    }

    fun loadNextAd() {
        binding.loadingIndicator.show()
        AdLoader.Builder(this, "")
            .forNativeAd { ad -> showAd(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.loadingIndicator.hide()
                    Navigator.finish(this@RewardNativeAdActivity)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showAd(ad: NativeAd) {
        nativeAd?.destroy()
        nativeAd = ad
        binding.loadingIndicator.hide()
        binding.nativeAdView.mediaView = binding.mediaView
        binding.nativeAdView.setNativeAd(ad)
        ad.mediaContent?.videoController?.videoLifecycleCallbacks = RewardNativeAdVideoListener(this, ad)
    }

    /** Leaves the ads running in the background, without closing the screen. */
    fun hide() {
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        progressFuture?.cancel(true)
        nativeAd?.destroy()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Static request code the dialog listeners read (as on RewardOfflineCompleteActivity). */
        @JvmField
        var requestCode = 0

        /** Shows how much of the current ad is left to play (the ad's media times are in seconds). */
        @JvmStatic
        fun showRemainingTime(activity: RewardNativeAdActivity, remainingSeconds: Int) {
            activity.binding.footerText.text = (remainingSeconds * 1000L).formatDuration(activity)
        }
    }
}
