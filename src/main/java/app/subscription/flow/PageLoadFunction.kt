package app.subscription.flow

/**
 * Where the subscription process screen stands; kept in the screen's extras under
 * "sub_process_state" by name.
 */
enum class PageLoadFunction {
    POLLING,
    ACCOUNT_CREATION,
    SUCCESS,
    ERROR,
    SERVICE_NOT_AVAILABLE,
}
