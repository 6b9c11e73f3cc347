package app.dranera

import app.videoplayer2.ActionHandler
import app.helpers.singleOf
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import pe.convertToPlayerTrack

class QueueHandler(
    private val owner: PlaybackController,
    private val branch: Int,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(obj: Any?) {
        // Copies only the stream fields onto the current asset, which must be non-null here.
        val p1 = obj as MediaAsset; val b = owner; b.currentAsset!!.location = p1.location; b.currentAsset!!.cachePath = p1.cachePath; b.currentAsset!!.sessionId = p1.sessionId; b.currentAsset!!.streamLocationTimestamp = p1.streamLocationTimestamp
    }

    override fun apply(obj: Any?): Any? {
        when (branch) {
            0 -> {
                val tracks = obj as List<Track>
                val plist = tracks.map { track -> track.convertToPlayerTrack(isContinuous = true) }
                // The continuous list is replaced, not appended, and the original tracks are
                // returned, not the converted ones.
                val b = owner; b.continuousTracks.clear(); b.continuousTracks.addAll(tracks)
                return tracks
            }
            1 -> {
                // Each skip lowers the pending count first. Elapsed is the playback speed times
                // the elapsed time, so 1.5 and 10000 ms give 15000. The skip is only logged when both an
                // asset and a source exist, and otherwise an empty result is returned.
                owner.pendingCount--; val b4 = owner; return if (b4.trackAsset != null && b4.playerSource != null) { val elapsed = (b4.playbackSpeed() * b4.elapsedTime).toLong(); b4.player.sessionEvents().send(null, "show_skip_limit_consumed"); if (b4.playerSource!!.sourceStation != null) b4.analytics.trackStationSkip(b4.trackAsset!!.trackProduct); b4.playbackUseCase.logTrackSkip(b4.playerSource!!, b4.trackAsset!!.trackProduct, elapsed, b4.trackAsset!!.sessionId) } else io.reactivex.Single.just(Unit)
            }
            else -> {
                val w = obj as Boolean

                // Calculate timestamp: 60 minutes ago
                val to = System.currentTimeMillis() - 3600000L

                return singleOf(ActionHandler(to, 4))
            }
        }
    }
}
