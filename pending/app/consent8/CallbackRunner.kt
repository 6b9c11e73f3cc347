/*
 * Runs one deferred action, chosen by kind, on a stored payload. Kinds 0 and 2 deliver a result to
 * every non-null listener in the matching PendingQueues queue. Kind 1 runs the payload as a
 * function, kind 3 invokes a SeekHostFragment, and any other kind reads a dimension from a
 * ConsentBannerView.
 */
package app.consent8

import app.consent.firstlayer.ConsentBannerView
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.mediation.data.MediationResultPayload

class CallbackRunner(private val payload: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val queue = PendingQueues.mediationResults
            // With no listeners the value is parked as pendingValue. A later delivery overwrites
            // it, so only the newest value is kept.
            if (queue.listeners.isEmpty()) queue.pendingValue = payload as MediationResultPayload
            else for (item in queue.listeners) { if (item != null) (item as (MediationResultPayload) -> Unit).invoke(payload as MediationResultPayload) }
            Unit
        }
        1 -> (payload as () -> Unit).invoke()
        2 -> {
            val queue = PendingQueues.consentUpdates
            val payload = payload as UpdatedConsentPayload
            if (queue.listeners.isEmpty()) queue.pendingValue = payload
            else for (item in queue.listeners) { if (item != null) (item as (UpdatedConsentPayload) -> Unit).invoke(payload) }
            Unit
        }
        3 -> {
            (payload as SeekHostFragment).invoke()
            Unit
        }
        else -> (payload as ConsentBannerView).resources.getDimensionPixelOffset(2131166272)
    }
}
