/*
 * Acts as the favourite-changed callback set on the product picker sheet. The first argument is
 * read as a Boolean flag. The second is cast to Product only as a type check. The product held by
 * the handler, not that argument, decides which id goes to
 * ProductListActivity.removeProductIfVisible. The kind only chooses which type the held product is
 * cast to before its id is read.
 */
package app.library.adapter

import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.presentation.productlist.view.ProductListActivity

/** Takes the product off a personal list when its favourite flag is cleared. */
class ProductOpenHandler(
    val kind: Int,
    val product: Product,
    val activity: ProductListActivity,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // A p2 that is not a Product throws a ClassCastException even though its value is
                // never used. Likewise p1 must be a non-null Boolean, or the cast below throws.
                val unused = p2 as Product
                // The item goes only when the flag is false; a true flag does nothing.
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, (product as Profile).id)
            }
            1 -> {
                val unused = p2 as Product
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, (product as Station).id)
            }
            2 -> {
                val unused = p2 as Product
                // Kind 2 reads id from Product directly with no subtype cast, so it accepts any
                // product; the picker uses it for albums.
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, product.id)
            }
            3 -> {
                val unused = p2 as Product
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, (product as Podcast).id)
            }
            4 -> {
                val unused = p2 as Product
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, (product as Artist).id)
            }
            5 -> {
                val unused = p2 as Product
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, (product as Playlist).id)
            }
            else -> {
                val unused = p2 as Product
                // Every kind above 5 is treated as an Audiobook, and the cast throws for any other
                // product; the picker passes 6.
                if (!(p1 as Boolean)) ProductListActivity.removeProductIfVisible(activity, (product as Audiobook).id)
            }
        }
        // Unit is returned only to fit the (Any?, Any?) -> Any? function type.
        return Unit
    }
}
