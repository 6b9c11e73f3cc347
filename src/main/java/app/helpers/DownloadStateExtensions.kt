package app.helpers

import app.library.queries.RealmCache
import com.galraro.data.track.model.Track
import g8.AnalyticsContext
import io.reactivex.Single

/**
 * Marks the tracks of the emitted list that belong to a product kept in the local store (a
 * download) as downloaded; the list is passed on as it came, other items untouched.
 */
fun Single<*>.withDownloadState(store: AnalyticsContext): Single<Any> =
    flatMap { items ->
        (store as RealmCache).getAllProducts().map { products ->
            val storedTrackIds = products.flatMap { it.trackProductIds }.toSet()
            (items as List<*>).forEach { item ->
                if (item is Track && item.id in storedTrackIds) item.isDownloaded = true
            }
            items
        }
    }
