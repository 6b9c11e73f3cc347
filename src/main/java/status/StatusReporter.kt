package status

/** The status reporter DelayedAction 11 reports a time-out to; no screen in this tree implements it. */
interface StatusReporter {
    fun report(status: Status, detail: Any?)
}
