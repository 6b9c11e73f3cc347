package app.state

/** Whether the latest terms wait for the user's acceptance, with their text while they do. */
data class StateEvent(val state: LoadState, val message: String?)

enum class LoadState { PENDING, ACCEPTED }
