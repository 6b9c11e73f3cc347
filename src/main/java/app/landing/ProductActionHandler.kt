/*
 * Dispatches adapter and picker callbacks for a playlist product screen by index. Indices 0 and 1
 * wire a ProductListAdapter whose click, menu, long-click and play callbacks are new instances of
 * this class with other indices, so one class drives the whole list. The remaining indices forward
 * a click to the presenter, report a product id change, open a context menu, reload the
 * presenter's data or start playback, and they keep requests and subscriptions on the presenter.
 */
package app.landing

import app.landing.PlaylistProductView as AppContext
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import app.library.adapter.ProductListAdapter
import io.reactivex.Single
import app.sync2.ProductIdFunction
import app.helpers.ViewUtils
import app.helpers.transform
import loaders.ProductLoader as TrackLoader
import app.catalog.presenter.RecentCallback as PresenterCallback
import app.library.queries.RealmCache as TrackRepository
import app.sync2.ProductOrderMapper
import app.sync2.MultiStepHandler

// The index selects which of the product callbacks this instance performs.
class ProductActionHandler(private val presenterHolder: AppContext, private val index: Int) : (Any?) -> Unit {

  override fun invoke(param: Any?) {
    when (index) {
      // Wires the adapter with 7 for clicks and with 11 and 12 for menu and long clicks; unlike
      // index 1, it sets no play callback.
      0 -> {
        (param as ProductListAdapter).apply {
          hasMoreItems = true
          setCurrent(presenterHolder.presenter.interactor.state.current())
          onItemClick = ProductActionHandler(presenterHolder, 7)
          onMenuClick = ProductActionHandler(presenterHolder, 11)
          onItemLongClick = ProductActionHandler(presenterHolder, 12)
        }
      }
      1 -> {
        (param as ProductListAdapter).apply {
          hasMoreItems = true
          setCurrent(presenterHolder.presenter.interactor.state.current())
          onItemClick = ProductActionHandler(presenterHolder, 13)
          onMenuClick = ProductActionHandler(presenterHolder, 14)
          onItemLongClick = ProductActionHandler(presenterHolder, 15)
          // Index 16 has no branch of its own, so play taps fall through to the else branch, which
          // loads and plays the product's tracks.
          onPlayClick = ProductActionHandler(presenterHolder, 16)
        }
      }
      2 -> {
        // Indices 2 to 5 and 8 to 10 behave identically, each passing the product's id to
        // onProductChanged; a param that is not a Product makes the cast throw.
        presenterHolder.onProductChanged((param as Product).id)
      }
      3 -> {
        presenterHolder.onProductChanged((param as Product).id)
      }
      4 -> {
        presenterHolder.onProductChanged((param as Product).id)
      }
      5 -> {
        presenterHolder.onProductChanged((param as Product).id)
      }
      6 -> {
        // The cast only checks that the selected item is a Playlist and throws ClassCastException
        // otherwise; the playlist itself is not used afterwards.
        param as Playlist

        val presenter = presenterHolder.presenter
        val request = presenter.loadData()
        // The new request and its subscription overwrite whatever the presenter held before.
        presenter.loadRequest = request
        presenter.loadSubscription = ViewUtils.subscribe(request, PresenterCallback(presenter, 4), PresenterCallback(presenter, 5))
      }
      7 -> {
        presenterHolder.presenter.onProductClick(param as Product)
      }
      8 -> {
        presenterHolder.onProductChanged((param as Product).id)
      }
      9 -> {
        presenterHolder.onProductChanged((param as Product).id)
      }
      10 -> {
        presenterHolder.onProductChanged((param as Product).id)
      }
      11 -> {
        presenterHolder.showContextMenu(param as Product)
      }
      12 -> {
        presenterHolder.showContextMenu(param as Product)
      }
      13 -> {
        presenterHolder.presenter.onProductClick(param as Product)
      }
      14 -> {
        presenterHolder.showContextMenu(param as Product)
      }
      15 -> {
        presenterHolder.showContextMenu(param as Product)
      }

      else -> {
        // Reached by index 16 and by any index above 15 or below 0.
        val product = param as Product

        val presenter = presenterHolder.presenter
        // For every non-track product the repository is cast to RealmCache, so a repository of
        // another type throws at the cast. An unsupported product type yields an error Single
        // rather than an exception, so that failure travels through the subscription.
        val repository = presenter.interactor.repository
        // Tracks are loaded directly; every other product type is fetched by id and type.
        val tracks = when (product) {
          is Station -> (repository as TrackRepository).getTracks(product.id, ProductType.STATION.value)
          is Artist -> (repository as TrackRepository).getTracks(product.id, ProductType.ARTIST.value)
          is Album -> (repository as TrackRepository).getTracks(product.id, ProductType.ALBUM.value)
          is Playlist -> (repository as TrackRepository).getTracks(product.id, ProductType.PLAYLIST.value)
          is Podcast -> (repository as TrackRepository).getTracks(product.id, ProductType.PODCAST.value)
          is Audiobook -> (repository as TrackRepository).getTracks(product.id, ProductType.AUDIOBOOK.value)
          is Track -> ViewUtils.asyncResultOf(TrackLoader(product.id, 8))
          else -> Single.error(IllegalArgumentException("invalid type"))
        }
        val mapped = tracks.transform(ProductIdFunction(product, 1))
        val mapper = MultiStepHandler(10, presenter, product, false)
        val request = ViewUtils.applySchedulers(ad.j(mapped, mapper, 1))
        presenter.playRequest = request
        // As with index 6, the play request and subscription replace the presenter's previous
        // ones.
        presenter.playSubscription = ViewUtils.subscribe(request, PresenterCallback(presenter, 0), PresenterCallback(presenter, 1))
      }
    }
  }

}
