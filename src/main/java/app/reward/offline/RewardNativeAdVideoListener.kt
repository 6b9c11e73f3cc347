package app.reward.offline

import android.app.Activity
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity
import app.helpers.setOrGone
import app.helpers.setOrInvisible
import navigation.Navigator
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class RewardNativeAdVideoListener(
    val activity: RewardNativeAdActivity,
    val nativeAd: NativeAd
) : VideoController.VideoLifecycleCallbacks() {

    private var progressExecutor: ScheduledExecutorService? = null

    override fun onVideoEnd() {
        // The index is zero-based, so with adNumber 3 the third video (index 2) ends the flow with
        // RESULT_OK.
        if (activity.currentAdIndex + 1 == activity.adReward!!.adNumber) {
            activity.nativeAd?.destroy()
            activity.setResult(Activity.RESULT_OK)
            Navigator.finish(activity)
        } else {
            activity.currentAdIndex++
            activity.loadNextAd()
        }
    }

    // when the video is paused we want to cancel the task sending the progress
    override fun onVideoPause() {
        // Cancelling with interrupt stops any pending remaining-time update; clearing the field
        // lets the next play schedule afresh.
        activity.progressFuture?.cancel(true)
        activity.progressFuture = null
        progressExecutor?.shutdownNow()
        progressExecutor = null
    }

    // when the video is playing we want to have a new task to keep the progress going
    override fun onVideoPlay() {
        super.onVideoPlay()
        // Any earlier future is cancelled first so pause-play cycles never leave two tickers
        // running.
        activity.progressFuture?.cancel(true)
        // First update after 500 ms, then one second after each finishes. Each play builds a new
        // single-thread pool.
        progressExecutor?.shutdownNow()
        progressExecutor = Executors.newScheduledThreadPool(1)
        activity.progressFuture = progressExecutor!!
            .scheduleWithFixedDelay(
                RewardNativeAdProgressTask(activity, nativeAd),
                500L,
                1000L,
                TimeUnit.MILLISECONDS
            )
    }

    // when the video starts we want to populate the text
    override fun onVideoStart() {
        activity.binding.headlineText.setOrGone(null)
        activity.binding.bodyText.setOrInvisible(null)
        // Shows the remaining time at once rather than waiting for the first scheduled tick.
        RewardNativeAdActivity.showRemainingTime(
            activity,
            (nativeAd.mediaContent!!.duration - nativeAd.mediaContent!!.currentTime).toInt()
        )
    }
}
