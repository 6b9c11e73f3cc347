package status

/**
 * The version check's verdict: the service stopped or not offered, a forced or suggested update, or none.
 */
enum class UpdateStatusCode {
    NONE,
    SUGGEST,
    FORCE,
    SERVICE_STOPPED,
    SERVICE_NOT_AVAILABLE
}
