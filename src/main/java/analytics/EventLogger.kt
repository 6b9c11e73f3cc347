package analytics

/** Logs an event by its tracking token (the player settings' sleep-timer choice). */
interface EventLogger {
    fun logEvent(eventToken: String)
}
