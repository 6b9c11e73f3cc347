package mappers

import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.roProduct

/** Readings of stored products for the sync mappers (app.sync2.ProductMapper 22, ProductTracksMapper 1). */
object EnumEntriesFactory {
    /** The id a stored product is kept under (its station, album or playlist id). */
    @JvmStatic
    fun toModel(product: roProduct): Int = product.productId

    /** The ids a podcast's stored episodes are kept under (its own id), for their removal before a new download. */
    @JvmStatic
    fun toIdList(podcast: Podcast): List<Int> = listOf(podcast.id)
}
