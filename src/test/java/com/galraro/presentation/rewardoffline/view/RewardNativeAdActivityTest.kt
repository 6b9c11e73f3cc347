/*
 * Drives RewardNativeAdActivity's ad sequence directly: the listener's onVideoEnd is called with a
 * fake native ad. The activity's currentAdIndex decides whether that ending completes the reward
 * or moves on to load another ad.
 */
package com.galraro.presentation.rewardoffline.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.reward.offline.AdReward
import app.reward.offline.RewardNativeAdVideoListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad screen reports success only once the last of the reward's ads has played to its end. */
@RunWith(RobolectricTestRunner::class)
class RewardNativeAdActivityTest {

    /**
     * setup takes the activity through create, start and resume, with the reward passed as the
     * ad_reward extra.
     */
    private fun launch(reward: AdReward) = Robolectric.buildActivity(
        RewardNativeAdActivity::class.java,
        Intent().putExtra("ad_reward", reward)
    ).setup().get()

    /**
     * Duration and current time are both 30, so the video reads as played to its end; destroy does
     * nothing.
     */
    private val ad = object : NativeAd() {
        override fun getBody() = "Body"
        override fun getCallToAction() = "Open"
        override fun getIcon(): Image? = null
        override fun getMediaContent() = object : MediaContent {
            override fun getDuration() = 30f
            override fun getCurrentTime() = 30f
            override fun getVideoController() = VideoController()
        }
        override fun destroy() {}
    }

    @Test
    fun lastAdEndingCompletesTheReward() {
        val activity = launch(AdReward.REWARD_5_MIN)
        // Set to the last index, adNumber minus one, so the ad that ends is the reward's last.
        activity.currentAdIndex = AdReward.REWARD_5_MIN.adNumber - 1
        RewardNativeAdVideoListener(activity, ad).onVideoEnd()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anAdThatDoesNotLoadGrantsNothing() {
        val activity = launch(AdReward.REWARD_5_MIN)
        RewardNativeAdVideoListener(activity, ad).onVideoEnd()
        // Starting from 0, one ended ad moves the index to 1.
        assertEquals(1, activity.currentAdIndex)
        // The stand-in serves no ad, so the next one fails to load and the screen ends without success.
        shadowOf(Looper.getMainLooper()).idle()
        // Idling lets the next ad's load fail and the screen finish, and its result is not
        // RESULT_OK.
        assertTrue(activity.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
