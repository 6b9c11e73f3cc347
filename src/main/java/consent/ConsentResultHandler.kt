package consent

import app.analytics.AnalyticsTracker
import com.usercentrics.sdk.UsercentricsReadyStatus

/**
 * Answer to a consent request; kind 12 is the start-up request, which applies the saved consents
 * to every tracking SDK through the analytics tracker.
 */
class ConsentResultHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (UsercentricsReadyStatus) -> Unit {
    override fun invoke(status: UsercentricsReadyStatus) {
        (target as AnalyticsTracker).applyUsercentricsConsents()
    }
}
