package usecase

import io.reactivex.Single

/** A step run on a list of tracks (dispatch2.DispatchingCallback kind 23); no screen in this tree builds it. */
interface TrackListUseCase {
    fun execute(tracks: List<*>): Single<*>
}
