/*
 * When the IMA loader delivers an ads manager, stores it on the CompanionAdDialog, adds error and
 * event listeners, and then initialises it; a null manager skips those three calls.
 */
package ads

import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

class AdsLoadedHandler(val host: CompanionAdDialog) : AdsLoader.AdsLoadedListener {
    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        val manager = event.adsManager
        host.adsManager = manager
        manager?.addAdErrorListener(AdErrorHandler(host, 1))
        host.adsManager?.addAdEventListener(FlatSource(host))
        host.adsManager?.init()
    }
}
