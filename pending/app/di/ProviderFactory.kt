/*
 * Builds the two container services that need a Context. Index 0 gives an IntegrationManager whose
 * HandlerRegistry maps six fixed ids to handlers, with a fallback handler as well. Any other index
 * gives a SettingsProvider built over the data store, the settings storage and the container's
 * options.
 */
package app.di

import android.content.Context
import app.common.HandlerRegistry
import app.datastoreaccess.DataStoreAccessor
import app.fallback.FallbackHandler
import app.integration.IntegrationManager
import app.services.ContextHandler
import app.services.DelayedSender
import app.services.RequestBuilder
import app.services.ResponseHandler
import app.services.ServiceFetcher
import app.services.StatusReporter
import app.settings.SettingsProvider
import kotlin.jvm.internal.Lambda

class ProviderFactory(
    val container: ServiceContainer,
    val context: Context,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val context = context
        val b = container
        return when (index) {
            0 -> {
                val logger = b.logger

                // Handlers keyed by service template id.
                val handlers = mapOf(
                    "hpb62D82I" to RequestBuilder(logger, context),
                    "fHczTMzX8" to ResponseHandler(logger, context),
                    "9dchbL797" to ServiceFetcher(logger),
                    "diWdt4yLB" to DelayedSender(logger, 1),
                    "cE0B0wy4Z" to DelayedSender(logger, 0),
                    "IEbRp3saT" to ContextHandler(logger, context)
                )
                val fallbackHandler = FallbackHandler(logger, StatusReporter(logger, 0))
                // The registry takes the id map together with the fallback handler, and 12 is
                // passed as its first argument.
                val registry = HandlerRegistry(12, handlers, fallbackHandler)

                IntegrationManager(
                    registry,
                    b.logger
                )
            }
            else -> {
                // A new data store accessor is made for each provider, while the settings storage
                // and the options come from the container.
                val dataStoreAccessor = DataStoreAccessor(b.dataStore.value)

                SettingsProvider(
                    context,
                    dataStoreAccessor,
                    b.settingsStorage.value,
                    b.options
                )
            }
        }
    }
}
