/*
 * Holds the SubscriptionState for account creation as a data class, so equal states compare equal.
 */
package auth.status

data class AccountCreationStatus(
    val status: SubscriptionState
)
