package app.state

/** Whether the latest terms wait for the user's acceptance (StateEvent's state). */
enum class LoadState { PENDING, ACCEPTED }
