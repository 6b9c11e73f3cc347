package app.report

/** Shortens a stack trace before it is reported. */
interface ReportCallback {
    fun collapseRepeatedFrames(input: Array<StackTraceElement>): Array<StackTraceElement>
}
