package sync

import android.content.Context
import com.galraro.data.track.model.Track

/**
 * The local mix: the user's recently played tracks kept on the device, and when they were last
 * synced with the server (-1 for never).
 */
class LocalMixSynchronizer(@JvmField val context: Context, @JvmField val database: Any?) {
    @JvmField
    var tracks: List<Track> = emptyList()

    @JvmField
    var synced: Boolean = false

    @JvmField
    var lastSynced: Long = -1L

    /** Takes [tracks] as the local mix, [synced] telling whether the server already has them. */
    fun update(tracks: List<Track>, synced: Boolean): LocalMixSynchronizer {
        this.tracks = tracks
        this.synced = synced
        return this
    }
}
