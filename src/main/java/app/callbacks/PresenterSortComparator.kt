package app.callbacks

import app.enummap.ProductListPresenter
import com.galraro.data.product.model.Product
import java.util.Comparator
import java.util.Locale

/**
 * The product list's sorts that read names through its screen (the localised title, or the artist
 * line for songs and albums), case-insensitively. [kind] 1 and 2 sort by the artist line
 * (songs, albums); 0 and 3 to 5 by the title (tracks, albums, stations, playlists).
 */
class PresenterSortComparator(
    private val presenter: ProductListPresenter,
    private val kind: Int
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int = compareValues(key(o1 as Product), key(o2 as Product))

    private fun key(product: Product): String? {
        val context = presenter.view
        val text = when (kind) {
            0, 3, 4, 5 -> product.getProductTitle(context)
            1, 2 -> product.getProductDescription(context, presenter.settings)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return text?.lowercase(Locale.getDefault())
    }
}
