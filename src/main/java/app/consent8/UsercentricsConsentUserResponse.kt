/*
 * Result of a consent dialog: interaction type, consents list and controller id.
 */
package app.consent8

data class UsercentricsConsentUserResponse(
    val userInteraction: UserInteraction,
    val consents: List<*>,
    val controllerId: String
)
