package app.holder

/** The holder whose value TraceAndCallbackDispatcher's get() hands on; no screen in this tree implements it. */
interface ObjectHolder {
    val value: Any?
}
