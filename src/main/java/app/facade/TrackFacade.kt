package app.facade

/** The track facade as DispatchAdapter kind 25 reads it; no screen in this tree builds it. */
interface TrackFacade {
    val libraryRepository: Any?
}
