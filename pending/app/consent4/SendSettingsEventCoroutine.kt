/*
 * Sends one tracking request for a consent settings click, written as a suspend function that
 * takes a dispatch scope. It reads the current settings and stops early unless their x flag is
 * set. It then picks a host from the configured network region and sends the request through the
 * configured network client with an empty body.
 */
package app.consent4

import app.consent5.DispatchScope
import app.events.ClickAction
import app.network.NetworkRegion
import kotlin.random.Random
import time.DateTime

class SendSettingsEventCoroutine(
    private val dependencies: ConsentDependencies,
    private val eventType: ClickAction,
    private val settingsId: String,
    private val abTestVariant: String?,
    ): suspend (DispatchScope) -> Unit {

    override suspend fun invoke(scope: DispatchScope) {
        // The settings service's current value must be non-null by the time invoke runs, since the
        // !! throws otherwise.
        val customSettings =
            dependencies.settingsService.current!!.settings
        if (!customSettings.x) return

        val components = dependencies.config
        // Joins epoch millis and a random int as text with no separator; for example, 1000 and 42
        // give "100042".
        val timestamp = "" + DateTime().epochMillis() +
                Random.nextInt()
        val baseUrl = when (components.networkStrategy.region) {
            NetworkRegion.WORLD -> "https://uct.service.usercentrics.eu"
            NetworkRegion.EU -> "https://uct.eu.usercentrics.eu"
        }
        // A null variant becomes an empty abv value rather than the text "null".
        val url = "$baseUrl/uct?v=1&sid=$settingsId&t=${eventType.value}&r=${components.referrer}" +
                "&abv=${abTestVariant.orEmpty()}&cb=$timestamp"

        components.networkClient.request(url, "", null)
    }
}
