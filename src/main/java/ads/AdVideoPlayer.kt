package ads

import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * The player IMA drives for the ad dialog: the ad is the music service's current item, so play and
 * pause go to its session, and progress is what the session last reported ([MediaSessionCallback]).
 */
class AdVideoPlayer(private val host: CompanionAdDialog) : VideoAdPlayer {

    override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        host.pendingCallbacks.add(callback)
    }

    override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
        host.pendingCallbacks.remove(callback)
    }

    override fun loadAd(info: AdMediaInfo, podInfo: AdPodInfo?) {
        host.adMediaInfo = info
        host.pendingCallbacks.forEach { it.onLoaded(info) }
    }

    override fun playAd(info: AdMediaInfo) {
        host.mediaSession.controller.transportControls.play()
    }

    override fun pauseAd(info: AdMediaInfo) {
        host.mediaSession.controller.transportControls.pause()
    }

    override fun stopAd(info: AdMediaInfo) = host.stopPlaybackAndDismiss()

    override fun release() {
        host.adMediaInfo = null
    }

    override fun getAdProgress(): VideoProgressUpdate =
        if (host.durationMs <= 0L) VideoProgressUpdate.VIDEO_TIME_NOT_READY
        else VideoProgressUpdate(host.positionMs.coerceAtLeast(0L), host.durationMs)

    override fun getVolume(): Int = 100
}
