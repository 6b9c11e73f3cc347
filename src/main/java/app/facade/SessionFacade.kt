package app.facade

/** The session facade as DispatchAdapter kind 26 reads it; no screen in this tree builds it. */
interface SessionFacade {
    val state: State
    val userRepository: Any?

    /** The session's state; no screen in this tree builds it. */
    interface State {
        val isActive: Boolean
    }
}
