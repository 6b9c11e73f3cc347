/*
 * Runs a consent-controller startup step as a no-argument function. The non-zero path uses the
 * controller's locator for storage, logger and JSON parser. Its steps run in a fixed order, with
 * syncServices before the variant is read and the callback last.
 */
package app.consent8

/**
 * Mode 0 hands the callback to the event bus. Any other mode logs which services consent
 * mediation supports, picks an A/B testing variant when none is selected yet and then runs
 * the callback.
 */
class SeekHostFragment(private val firstArg: ConsentController, private val secondArg: () -> Unit, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // Does not call the callback here; wraps it with mode 1 and hands it to the event bus.
            firstArg.locator.getEventBus().dispatch(CallbackRunner(secondArg, 1))
            Unit
        }
        else -> {
            val locator = firstArg.locator
                if (firstArg.options.mediationEnabled) {
                    val mediator = locator.getConsentMediator()
                    // With mediation enabled, settings data must already be loaded, or this
                    // throws.
                    val services = locator.getConsentStorage().getSettingsData()!!.services
                    val logger = mediator.logger
                    logger.d("Consent Mediation is Enabled", null)
                    val newList = mutableListOf<String>()
                    for (service in services) {
                        val key = service.a
                        // Services with a null key are skipped; for example, 2 matches out of 3
                        // services logs "2/3 Services are supported: A | B".
                        if (key != null && (mediator.registry.sdksByTemplateId.containsKey(key) || key == "Jy6PlrM3")) {
                            // A null name is still counted and logged as an empty string.
                            newList.add(service.e ?: "")
                        }
                    }
                    logger.d("[Mediation] ${newList.size}/${services.size} Services are supported: ${newList.joinToString(separator = " | ")}", null)
                }
                firstArg.syncServices()
                val variant = firstArg.getAbTestingVariant()
                if (variant == null || variant.isBlank()) {
                    val variantsSettings = locator.getConsentStorage().getSettingsData()
                    val flatName = variantsSettings?.settings?.B
                    // Selection needs the B settings present, their a flag true and c equal to
                    // "UC".
                    val variantsSettingsValid = flatName != null && flatName.a
                    val enableShuffle = if (flatName?.c == "UC") true else false
                    if (variantsSettingsValid && enableShuffle) {
                        locator.getLogger().d("AB Testing 'Activate with Usercentrics' option triggered the variant selection.", null)
                        val variantNames = flatName?.a(locator.getJsonParser()) ?: emptyList()
                        val shuffledVariants = variantNames.toMutableList()
                        shuffledVariants.shuffle()
                        // An empty list of names stores the empty string as the variant.
                        val variantName = shuffledVariants.firstOrNull() ?: ""
                        firstArg.setAbTestingVariant(variantName)
                    }
                } else {
                    locator.getLogger().d("AB Testing Variant was already selected '$variant'.", null)
                }
            // Reached on every non-zero mode path, whether or not a variant was chosen.
            secondArg()
        }
    }
}
