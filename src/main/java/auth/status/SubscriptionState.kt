package auth.status

/**
 * Where a sign-in or account creation sends the user next.
 */
enum class SubscriptionState {
    SUCCESS,
    SUB_REQUIRED,
    ONBOARDING_REQUIRED
}
