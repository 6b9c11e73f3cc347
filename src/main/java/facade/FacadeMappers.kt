package facade

import app.sync2.CatalogMapper

/**
 * CatalogMapper's instances under the names the product sheet maps by: a product passed on as it
 * is, and a stored product's sync state as (downloaded, fully synced) for each product type.
 */
object FacadeMappers {
    @JvmField val PRODUCT_MAPPER = CatalogMapper.productAsIs
    @JvmField val ALBUM_SYNC = CatalogMapper.productSyncState
    @JvmField val STATION_SYNC = CatalogMapper.productSyncStateAlt
    @JvmField val PLAYLIST_SYNC = CatalogMapper.productSyncStateB
    @JvmField val PODCAST_SYNC = CatalogMapper.productSyncStateC
    @JvmField val AUDIOBOOK_SYNC = CatalogMapper.productSyncStateD
}
