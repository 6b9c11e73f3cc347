package g8

import app.library.queries.RealmCache

/*
 * The local store's reads as the catalogue screens ask them of the component's AnalyticsContext
 * (RealmCache is its one implementation).
 */

fun AnalyticsContext.getTracksByProduct(productId: Int, productType: String) =
    (this as RealmCache).getTracksByProduct(productId, productType)

fun AnalyticsContext.getAudiobookById(audiobookId: Int) = (this as RealmCache).getAudiobookById(audiobookId)
