/*
 * Reports how much of a native ad's video is left. A task built with (activity, nativeAd) posts a
 * second task built with (nativeAd, activity) to the UI thread. That second task passes the
 * remaining seconds to RewardNativeAdActivity.showRemainingTime.
 */
package app.reward.offline

import com.google.android.gms.ads.nativead.NativeAd
import com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity

class RewardNativeAdProgressTask private constructor(
    val configTypeId: Int,
    val nativeAd: NativeAd,
    val activity: RewardNativeAdActivity
) : Runnable {

    /**
     * Only the argument order picks the branch: nativeAd first gives id 1, the UI-thread step;
     * activity first gives id 0, the posting step.
     */
    constructor(nativeAd: NativeAd, activity: RewardNativeAdActivity) : this(1, nativeAd, activity)

    constructor(activity: RewardNativeAdActivity, nativeAd: NativeAd) : this(0, nativeAd, activity)

    override fun run() {
        when (configTypeId) {
            0 -> {
                // the remaining time has to be shown from the UI thread
                activity.runOnUiThread(RewardNativeAdProgressTask(nativeAd, activity))
            }
            else -> {
                // Remaining time is duration minus current position, truncated by toInt, so 30.0
                // and 12.6 give 17. A null mediaContent throws.
                RewardNativeAdActivity.showRemainingTime(
                    activity,
                    (nativeAd.mediaContent!!.duration - nativeAd.mediaContent!!.currentTime).toInt()
                )
            }
        }
    }
}
