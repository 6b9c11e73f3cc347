/*
 * Consumes download updates for one track product, with the branch choosing progress or error
 * handling. For progress, the status ordinal decides: 2 reports the finished download to the
 * player with the product's episode and audiobook-chapter flags, 1 clears the buffered tracks, 0
 * is ignored, and any other ordinal throws.
 */
package app.dranera

import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.download.model.TrackProductDownloadProgress
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.user.UserRepositoryImpl
import app.sync2.PlaybackPolicy
import retrofit2.HttpException

class DownloadHandler(
    private val owner: PlaybackController,
    private val product: TrackProduct,
    private val branch: Int,
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(obj: Any?) {
        // On error, onTrackError runs first, and isPremium needs both the Dranera config flag and
        // a network connection. A 426 sets playbackBlocked, then restarts. A 403 with play right,
        // or an unavailable device, sets the kick-out flag. A 403 without right reports no right.
        // Without isPremium these three pause, and other errors do nothing.
        when (branch) {
            0 -> { val p0 = product; val p1 = obj as TrackProductDownloadProgress; val status = p1.status; val b = owner; when (status.ordinal) { 2 -> { val v = p0; b.player.onTrackDownloaded(v.id, v is Episode, v is AudiobookChapter) } 1 -> b.bufferedTracks.clear(); 0 -> {} else -> throw NoWhenBranchMatchedException() } }
            else -> { val product2 = product; val p1 = obj as Throwable; val b2 = owner; val policy = b2.policy; val isPremium = b2.config.isDraneraEnabled && (policy as PlaybackPolicy).deviceInfo.hasNetworkConnection(); b2.onTrackError(product2); if (p1 is HttpException && p1.code() == 426) { b2.playbackBlocked = true; if (isPremium) b2.restartPlayback() else b2.player.pausePlayback() } else if ((p1 is HttpException && p1.code() == 403 && (policy as PlaybackPolicy).hasTrackPlayRight()) || (p1 is DeviceNotAvailableException)) { if (isPremium) { (policy as PlaybackPolicy).userRepository.setShouldKickOut(true); b2.player.handleDeviceKickOut() } else b2.player.pausePlayback() } else if (p1 is HttpException && p1.code() == 403 && !(policy as PlaybackPolicy).hasTrackPlayRight()) { if (isPremium) b2.player.handleNoPlayRight() else b2.player.pausePlayback() } else if (isPremium) b2.handlePlaybackError() }
        }
    }
}
