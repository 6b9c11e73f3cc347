package facade

import app.sync2.CatalogMapper
import io.reactivex.functions.Function

/**
 * CatalogMapper's instances under the names the product sheet maps by, typed so that the mapped
 * Single keeps a non-null value type: a product passed on as it is, and a stored product's sync
 * state as (downloaded, fully synced) for each product type.
 */
@Suppress("UNCHECKED_CAST")
object FacadeMappers {
    @JvmField val PRODUCT_MAPPER = CatalogMapper.productAsIs as Function<Any, Any>
    @JvmField val ALBUM_SYNC = CatalogMapper.productSyncState as Function<Any, Any>
    @JvmField val STATION_SYNC = CatalogMapper.productSyncStateAlt as Function<Any, Any>
    @JvmField val PLAYLIST_SYNC = CatalogMapper.productSyncStateB as Function<Any, Any>
    @JvmField val PODCAST_SYNC = CatalogMapper.productSyncStateC as Function<Any, Any>
    @JvmField val AUDIOBOOK_SYNC = CatalogMapper.productSyncStateD as Function<Any, Any>
}
