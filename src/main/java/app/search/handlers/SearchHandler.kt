package app.search.handlers

import app.galsalin.AppConfig
import app.sync2.TrackProviderDependencies

/**
 * What the screen graph's ScopedProviderFactory kind 2 builds over the track provider dependencies
 * (search, settings, tracks, user) and the configuration; no screen in this tree injects it.
 */
class SearchHandler(
    @JvmField val dependencies: TrackProviderDependencies,
    @JvmField val config: AppConfig
)
