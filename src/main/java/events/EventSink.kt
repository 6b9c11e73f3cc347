/*
 * Receives one event as a timestamp and a message text.
 */
package events

interface EventSink {
    fun trackEvent(timestamp: Long, message: String)
}
