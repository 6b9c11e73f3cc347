package app.garvevo

import app.callback.Callback2
import consent.ui.model.PredefinedUILanguageSettings
import app.image.CampaignEventStore

/**
 * Carries the ad-tech consent settings; selectedGarveVoProvidersIds lists the chosen providers and
 * may be empty.
 */
class GarveVoSelection(
    val config: Callback2?,
    val source: PredefinedUILanguageSettings?,
    val policy: CampaignEventStore?,
    val enabled: Boolean,
    val testMode: Boolean,
    val selectedGarveVoProvidersIds: List<Any?>,
)
