package app.activation

/** A subscription's activation state, as a finished activation reports it; no screen in this tree builds it. */
enum class ActivationState { ACTIVATED }
