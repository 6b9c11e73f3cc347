/*
 * Holds the SubscriptionState for a login as a data class, so equal states compare equal.
 */
package auth.status

data class LoginStatus(
    val status: SubscriptionState
)
