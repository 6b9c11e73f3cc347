/*
 * Loads tracks of the FAV_SONGS or FAV_VIDEOS list type, page by page, into the add-product sheet.
 * onCreate restores the list type from the bundle and starts the first load. loadPage picks the
 * repository call by type and subscribes PlaylistLoadHandler kinds 0 and 1, which append to items,
 * update the view and clear request. view must be assigned before onCreate runs.
 */
package app.playlist.picker

import android.os.Bundle
import app.bottomsheet.AddProductSheetView
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.TrackHolder
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import io.reactivex.disposables.Disposable
class AddToPlaylistPresenter(
    val facade: TrackHolder
) : Presenter {

    lateinit var view: AddProductSheetView

    /**
     * Non-null while a page load is pending; loadPage starts no other load until a load handler
     * sets this back to null.
     */
    var request: ad.l_2<*>? = null
    var subscription: Disposable? = null

    var productType: ProductListType? = null
    var page = 1
    val items: ArrayList<Track> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a saved bundle no type is read and no page is loaded. A missing key gives
        // UNSUPPORTED, which makes loadPage throw; an unknown name makes valueOf throw.
        savedInstanceState?.let {
            productType = it.getString("product_list_type")
                ?.let { type -> ProductListType.valueOf(type) }
                ?: ProductListType.UNSUPPORTED
            view.resetAddProductList()
            loadPage()
        }
    }

    override fun onDestroy() {
        subscription?.let { it.dispose() }
    }

    fun loadPage() {
        if (request == null) {
            val pageRequest = when (productType) {
                // Pages of 10; the sheet's load-more row (ViewBindingLambda 24) advances page
                // by 10 before loading again.
                ProductListType.FAV_SONGS -> facade.repository.getTracks(page, 10, TrackRequestType.AUDIO).applySchedulers()
                ProductListType.FAV_VIDEOS -> facade.repository.getTracks(page, 10, TrackRequestType.VIDEO).applySchedulers()
                else -> throw IllegalStateException("Product list type: $productType is not supported in add to playlist bottom sheet")
            }
            request = pageRequest
            subscription = pageRequest.subscribeBy(
                PlaylistLoadHandler(this, 0),
                PlaylistLoadHandler(this, 1)
            )
        }
    }

    override fun onPause() {
        // do nothing
    }

    override fun onResume() {
        // do nothing
    }
}
