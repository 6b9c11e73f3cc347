package filter

/** The tag filter's list adapter as SuspendDispatchLambda kind 8 reads it; no screen in this tree implements it. */
interface FilterAdapter {
    val groups: List<*>
}
