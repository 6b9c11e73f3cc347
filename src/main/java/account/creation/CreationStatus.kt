package account.creation

/**
 * How an account creation ended.
 */
enum class CreationStatus {
    SUCCESS,
    SUB_REQUIRED,
    ONBOARDING_REQUIRED,
    SERVICE_NOT_AVAILABLE
}
