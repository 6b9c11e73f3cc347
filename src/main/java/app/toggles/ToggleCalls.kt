package app.toggles

import app.reactive.CompletableStep
import com.galraro.data.track.TrackRepository
import io.reactivex.Completable
import io.reactivex.functions.Function
import trackdefaults.TrackRepositoryDefaults

/**
 * A track's collection (favourite) toggle as DispatchTask kinds 13 and 19 run it: the repository's
 * add or remove call with [video] given and its other argument left at the default, finished as a
 * completable once the server has answered.
 */
object ToggleCalls {
    /** [repository] is the track repository; kind 19's holder types it Any. */
    fun add(repository: Any, id: Int, video: Boolean): CompletableStep =
        CompletableStep(TrackRepositoryDefaults.addToCollection(repository as TrackRepository, id, video), Done, 0)

    fun remove(repository: Any, id: Int, video: Boolean): CompletableStep =
        CompletableStep(TrackRepositoryDefaults.removeFromCollection(repository as TrackRepository, id, video), Done, 0)

    /** The answer itself is not needed once the call succeeded. */
    private object Done : Function<Any, Completable> {
        override fun apply(answer: Any): Completable = Completable.complete()
    }
}
