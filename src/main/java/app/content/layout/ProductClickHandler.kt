/*
 * Routes a clicked item by kind. Kinds 0 to 5 and 8 open the product menu with a fixed item type,
 * 6 and 7 open the detail page, and 9 reloads the content page. Any other kind treats the item as
 * a Track. The reload uses the presenter's current content key, and the resulting request and
 * subscription are both stored on the presenter.
 */
package app.content.layout

import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.mapping.PresenterMapper
import app.model.ItemType
import app.shelf.ContentPresenterAction
import com.galraro.data.album.model.Album
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.contents.view.ContentView

class ProductClickHandler(
    val view: ContentView,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> view.showProductMenu(it as Product, ItemType.PODCAST)
            1 -> view.showProductMenu(it as Product, ItemType.AUDIOBOOK)
            2 -> view.showProductMenu(it as Product, ItemType.MIX)
            3 -> view.showProductMenu(it as Product, ItemType.PROFILE)
            4 -> view.showProductMenu(it as Product, ItemType.ARTIST)
            5 -> view.showProductMenu(it as Product, ItemType.ALBUM)
            6 -> view.presenter.openProductDetail(it as Album)
            7 -> view.presenter.openProductDetail(it as Product)
            8 -> view.showProductMenu(it as Product, ItemType.PLAYLIST)
            9 -> {
                // The cast throws ClassCastException for any other item type before any request is
                // made.
                it as Playlist
                // fetch the content again for the id the presenter holds
                val presenter = view.presenter
                val contentId = presenter.contentKey
                // Without a content key nothing is fetched, and the presenter's existing
                // subscription stays as it was.
                if (contentId != null) {
                    val request = presenter.dataFacade.getContent(contentId).applySchedulers()
                    // The request is kept on the presenter as well as being subscribed to.
                    presenter.refreshObservable = request
                    presenter.refreshSubscription = ad.h_2(request, PresenterMapper(presenter, 5), 1)
                        .subscribeBy(ContentPresenterAction(presenter, 2), ContentPresenterAction(presenter, 3))
                }
            }
            else -> {
                // Tracks flagged as video get the VIDEO menu type, and all others get SONG.
                if ((it as Track).isVideo) {
                    view.showProductMenu(it, ItemType.VIDEO)
                } else {
                    view.showProductMenu(it, ItemType.SONG)
                }
            }
        }
    }
}
