package app.landing

import app.library.adapter.ProductListAdapter
import app.library.queries.RealmCache
import app.sync2.ProductOrderMapper
import player.settings.PlayerSettings

// The names ProductActionHandler reads the recent list's adapter, facade and store by.

/** The adapter's more-pages flag. */
internal var ProductListAdapter.hasMoreItems: Boolean
    get() = hasMorePages
    set(value) { hasMorePages = value }

/** Sets the adapter's explicit filter from the current setting, as the other list setups do. */
internal fun ProductListAdapter.setCurrent(explicitFilter: Boolean) = setExplicitFilter(explicitFilter)

/** The list rows' play action: the list adapter reads it as its swipe action. */
internal var ProductListAdapter.onPlayClick: ((com.galraro.data.product.model.Product) -> Any?)?
    get() = onSecondaryClick
    set(value) { onSecondaryClick = value }

/** The player settings, the state the list setups read the explicit filter from. */
internal val ProductOrderMapper.state: PlayerSettings get() = settings

/** Whether explicit content is currently enabled. */
internal fun PlayerSettings.current(): Boolean = isExplicitContentEnabled()

/** The local store the downloaded products are read from. */
internal val ProductOrderMapper.repository: Any get() = historyStore

/** The stored product [productId] of [productType] (its track ids), from the local store. */
internal fun RealmCache.getTracks(productId: Int, productType: String) = getTracksByProduct(productId, productType)
