package setup

import com.galraro.data.track.model.Track
import io.reactivex.functions.Function
import sync.LocalMixSynchronizer

/** Once the local mix tracks are saved, hands them to the synchronizer with their synced flag. */
class LocalMixSyncFunction(
    private val kind: Int,
    private val synchronizer: LocalMixSynchronizer,
    private val tracks: List<Track>,
    private val synced: Boolean
) : Function<Any, LocalMixSynchronizer> {
    override fun apply(saved: Any): LocalMixSynchronizer = synchronizer.update(tracks, synced)
}
