package callbacks

/** The one-argument callback the code passes around under several names: Kotlin's own Function1. */
typealias ResultCallback = (Any?) -> Any?
