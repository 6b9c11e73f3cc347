package ads

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ad dialog's progress for IMA (where the playing item stands, as the session last reported)
 * and the AdMob native ad's arrival: a loaded native ad plays on its own, so the dialog stays until
 * it is closed.
 */
class AdProgressListener(private val host: CompanionAdDialog) : ContentProgressProvider, NativeAd.OnNativeAdLoadedListener {

    override fun getContentProgress(): VideoProgressUpdate =
        if (host.durationMs <= 0L) VideoProgressUpdate.VIDEO_TIME_NOT_READY
        else VideoProgressUpdate(host.positionMs.coerceAtLeast(0L), host.durationMs)

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        host.playbackActive = true
    }
}
