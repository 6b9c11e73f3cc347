/*
 * Bundles settings, services, legal basis localization, active variant and user location into one
 * immutable value.
 */
package app.consent8

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import variant.ConsentVariant

data class UsercentricsCMPData(
    val settings: UsercentricsSettings,
    val services: List<UsercentricsService>,
    val legalBasis: LegalBasisLocalization,
    val activeVariant: ConsentVariant,
    val userLocation: UsercentricsLocation,
) {
    /**
     * Computed once from settings.G at construction; empty when that is null.
     */
    val variants = settings.G ?: emptyList()
}
