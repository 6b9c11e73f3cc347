/*
 * On any ad error, whatever kind it was built with, stops playback on the CompanionAdDialog and
 * dismisses it.
 */
package ads

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

class AdErrorHandler(private val host: CompanionAdDialog, private val kind: Int) : AdErrorEvent.AdErrorListener {
    override fun onAdError(event: AdErrorEvent) {
        when (kind) {
            0 -> host.stopPlaybackAndDismiss()
            else -> host.stopPlaybackAndDismiss()
        }
    }
}
