package app.queue

import app.dispatch2.DispatchingCallback
import app.helpers.readFromRealm
import com.galraro.data.track.TrackRepository
import com.galraro.service.music.model.SavedTrackQueue
import extensions.trackQueue
import g8.AnalyticsContext
import io.reactivex.Single

/**
 * What the saved play queue is checked against: the track repository (taken-down tracks are
 * dropped, see TrackQueueFilter) and the local store.
 */
class SavedQueueUseCase(val trackRepository: TrackRepository, val localStore: AnalyticsContext) {

    /**
     * The stored queue: read from the realm, its tracks and sources looked up in the local store
     * (DispatchingCallback kind 3), then filtered by TrackQueueFilter. With no stored queue it
     * fails with NoSuchElementException.
     */
    /** The stored queue as the account screen's launcher result loads it (see [fetch]). */
    fun load(): Single<Any> = fetch()

    fun fetch(): Single<Any> {
        val stored = readFromRealm { realm -> realm.copyFromRealm(realm.trackQueue()) }
            .doOnSuccess(QueueFunctions.QUEUE_LOGGER)
        val restored = ad.j(stored, DispatchingCallback(this, 3), 0)
            .doOnSuccess { QueueFunctions.QUEUE_SAVED_LOGGER.accept(it as SavedTrackQueue) }
        return ad.j(restored, TrackQueueFilter(this), 0)
    }
}
