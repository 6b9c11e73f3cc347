/*
 * Three report kinds; ReportingContinuation carries one in its type field.
 */
package app.coroutine.reporting;

public enum ReportType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
