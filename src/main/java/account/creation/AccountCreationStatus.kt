/*
 * Holds a creation status and an optional code that defaults to null.
 */
package account.creation

data class AccountCreationStatus(
    val status: CreationStatus,
    val code: Int? = null
)
