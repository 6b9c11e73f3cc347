/*
 * Continues initialization as a callback. Kind 0 takes a location-aware language response, sets
 * the location if none is loaded and sets the controller language, then loads settings for that
 * language with a LanguageSettingsAction as the next step. Any other kind ignores its argument and
 * loads settings directly, as happens after the Additional Consent Mode loader succeeds.
 */
package app.consent3

import app.consent8.VariantSelectionTask
import location.LocationAwareResponse

class LanguageChangeHandler(
    val controller: ConsentController,
    val controllerId: String,
    val settings: VariantSelectionTask,
    val onComplete: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as LocationAwareResponse
                val application = controller.application
                val vp = application.variantProvider
                val locationService = vp.value
                // A location that is already loaded is not overwritten by the response.
                if (!locationService.isLoaded()) {
                    locationService.setLocation(response.location)
                }
                // The response data must be a String, or the cast throws.
                val language = response.data as String
                controller.language = language
                application.logger.d("Language: $language", null)
                controller.loadSettingsForLanguage(
                    controllerId,
                    null,
                    LanguageSettingsAction(0, settings, controller, onComplete, controllerId),
                    onComplete,
                )
            }
            else -> controller.loadSettings(controllerId, settings, onComplete)
        }
    }
}
