package facades

/** The library sync facade as ActionHandler kind 25 reads it; no screen in this tree builds it. */
interface LibrarySyncFacade {
    val library: Any?
}
