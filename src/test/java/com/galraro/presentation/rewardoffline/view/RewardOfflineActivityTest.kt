package com.galraro.presentation.rewardoffline.view

import android.app.Activity
import android.os.Looper
import app.reward.offline.AdReward
import backend.BackendApplication
import com.galraro.application.TunedApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.settings.PlayerSettings

/**
 * The offline reward: picking a reward plays its ads; offline time is granted only once the ads have completed and
 * the user redeems it on the completion screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RewardOfflineActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun offlineTimeIsGrantedOnlyAfterTheAdsComplete() {
        val settings = (app as TunedApplication).applicationComponent.tagProvider.get() as PlayerSettings
        val offer = Robolectric.buildActivity(RewardOfflineActivity::class.java).setup().get()
        offer.binding.redeemCompletedHistory.performClick()
        idle()
        val adIntent = shadowOf(offer).nextStartedActivityForResult.intent
        assertEquals(RewardNativeAdActivity::class.java.name, adIntent.component!!.className)
        assertEquals(AdReward.REWARD_5_MIN, adIntent.getSerializableExtra("ad_reward"))

        // The ad screen as the app starts it: the stand-in serves no ad, so it ends without success.
        val adScreen = Robolectric.buildActivity(RewardNativeAdActivity::class.java, adIntent).setup().get()
        idle()
        assertTrue(adScreen.isFinishing)
        shadowOf(offer).receiveResult(adIntent, shadowOf(adScreen).resultCode, null)
        idle()
        assertNull(shadowOf(offer).nextStartedActivityForResult)
        assertEquals(0L, settings.remainingTime())

        // The user picks the reward again; once its ads have played to their end the completion screen opens, and
        // redeeming there grants the time.
        offer.binding.redeemCompletedHistory.performClick()
        idle()
        val retryIntent = shadowOf(offer).nextStartedActivityForResult.intent
        shadowOf(offer).receiveResult(retryIntent, Activity.RESULT_OK, null)
        idle()
        val completeIntent = shadowOf(offer).nextStartedActivityForResult.intent
        assertEquals(RewardOfflineCompleteActivity::class.java.name, completeIntent.component!!.className)
        val complete = Robolectric.buildActivity(RewardOfflineCompleteActivity::class.java, completeIntent).setup().get()
        assertEquals(0L, settings.remainingTime())
        complete.binding.redeem.performClick()
        idle()
        val remaining = settings.remainingTime()
        assertTrue("granted $remaining ms", remaining in 290_000L..300_000L)
        assertTrue(complete.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(complete).resultCode)
    }
}
