/*
 * Builds one of four presenter types on each get(), with the branch chosen by the kind fixed at
 * construction. All three injected providers are resolved in every branch, even where their
 * results are not passed on. The facade result is cast to the type that branch expects, so a
 * mismatched provider fails with ClassCastException.
 */
package app.catalog.presenter

import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.di2.ManagerProvider
import app.di2.ServiceProvider
import app.landing.LandingFacade
import app.home.LandingPresenter
import app.sync2.RecentSearchRepository
import catalog.CatalogFacade
import catalogview.CatalogPresenter
import content.ContentFacade
import javax.inject.Provider
import presentation.ContentPresenter
import search.SearchPresenter

class RecentProvider(
    private val facadeProvider: Provider<*>,
    private val analyticsProvider: ManagerProvider,
    private val configProvider: ServiceProvider,
    private val kind: Int
) : Provider<Any?> {

    /**
     * Takes the config provider before the analytics provider, swaps them into the primary
     * constructor's order, and fixes kind to 3, which lands in the else branch.
     */
    constructor(
        facadeProvider: Provider<*>,
        configProvider: ServiceProvider,
        analyticsProvider: ManagerProvider
    ) : this(facadeProvider, analyticsProvider, configProvider, 3)

    /**
     * Any kind other than 0, 1 or 2, including a negative one, takes the else branch.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val facade = facadeProvider.get() as LandingFacade
                val analytics = analyticsProvider.get() as AnalyticsTracker
                val config = configProvider.get() as AppConfig
                return LandingPresenter(facade, analytics, config)
            }
            1 -> {
                val facade = facadeProvider.get() as CatalogFacade
                val analytics = analyticsProvider.get() as AnalyticsTracker
                val config = configProvider.get() as AppConfig
                return CatalogPresenter(facade, analytics, config)
            }
            2 -> {
                facadeProvider.get() as RecentSearchRepository
                analyticsProvider.get()
                configProvider.get()
                return SearchPresenter(6)
            }
            else -> {
                // the config provider is resolved before the analytics provider here
                facadeProvider.get() as ContentFacade
                configProvider.get()
                analyticsProvider.get()
                return ContentPresenter(14)
            }
        }
    }
}
