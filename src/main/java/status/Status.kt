package status

/** The statuses a StatusReporter is given; DelayedAction 11 reports TIMED_OUT (the only one the tree names). */
enum class Status {
    TIMED_OUT
}
