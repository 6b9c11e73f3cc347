package ads

import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * The IMA ads manager's events for the ad dialog (AdsLoadedHandler): the loaded ad starts, a started
 * ad counts as playing, and once all ads are done the dialog closes.
 */
class FlatSource(private val host: CompanionAdDialog) : AdEvent.AdEventListener {

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.LOADED -> host.adsManager?.start()
            AdEvent.AdEventType.STARTED -> host.playbackActive = true
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                host.playbackActive = false
                host.dismiss()
            }
            else -> {}
        }
    }
}
