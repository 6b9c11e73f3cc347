package app.results

import com.galraro.data.realm.model.roProductHistory
import g8.AnalyticsContext

/**
 * The played products of the local store with their last plays, which the catalogue feed
 * (ProductCoordinator.getCatalogFeed) narrows to the stations.
 */
fun loadFeatured(store: AnalyticsContext): io.reactivex.Single<List<roProductHistory>> =
    history.HistoryQueries.recentProducts(store)
