package app.actions

/** An action handed on to run later, when a dialog closes (DismissAction's other kinds). */
typealias DeferredAction = () -> Any?
