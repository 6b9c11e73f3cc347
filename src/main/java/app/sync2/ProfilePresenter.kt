package app.sync2

import io.reactivex.Single
import io.reactivex.functions.Function

/** The release-track request's steps (ReleaseTrackRequestBuilder). */
object ProfilePresenter {
    /** A release whose tracks fail to load counts as a release without tracks, so the others still arrive. */
    @JvmField
    val releaseTracks = Function<Throwable, Single<List<Any?>>> { Single.just(emptyList()) }

    /** The zipped responses, one track list per release, in the releases' order. */
    @JvmField
    val zipTracks = Function<Array<Any?>, List<Any?>> { it.toList() }

    /** The per-release track lists as one list. */
    @JvmField
    val flattenTracks = Function<List<Any?>, Single<List<Any?>>> { lists -> Single.just(lists.flatMap { it as List<*> }) }
}
