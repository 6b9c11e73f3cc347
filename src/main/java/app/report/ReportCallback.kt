package app.report

import java.io.Serializable

/** Shortens a stack trace before it is reported, and logs the baseline profile installer's result codes. */
interface ReportCallback {
    fun collapseRepeatedFrames(input: Array<StackTraceElement>): Array<StackTraceElement>
    fun logResultCode(resultCode: Int, throwable: Serializable?)
}
