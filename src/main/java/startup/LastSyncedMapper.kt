package startup

import io.reactivex.functions.Function
import sync.LocalMixSynchronizer

/** Carries the last-synced time read from preferences over to the local mix. */
class LastSyncedMapper : Function<LocalMixSynchronizer, LocalMixSynchronizer> {
    @JvmField
    var lastSynced: Long = -1L

    override fun apply(synchronizer: LocalMixSynchronizer): LocalMixSynchronizer {
        synchronizer.lastSynced = lastSynced
        return synchronizer
    }
}
