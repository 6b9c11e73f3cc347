package app.landing

import app.catalog.presenter.ProductListPresenter
import app.catalog.presenter.fetchProducts
import app.catalog.presenter.productService
import app.helpers.applySchedulers
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.track.model.request.TrackRequestType
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The library landing page's shelves as its see-all rows (LandingSeeAllAction) fetch them a page
 * at a time, under the names that action reads: [albums] is the playlist shelf under the
 * create-playlist header (its reset asks every request type), [playlists] the albums, [songs] the
 * followed artists; [auth] holds the sign-in whose token says whether the user may write playlists.
 * Each shelf is fetched the way the presenter's reset of that shelf fetches it.
 */
class ShelfPageSources(presenter: ProductListPresenter) {
    private val facade = presenter.facade

    val albums = ShelfPageSource<TrackRequestType> { offset, size, type -> facade.productService.fetchProducts(offset, size, type ?: TrackRequestType.ALL) }

    val playlists = ShelfPageSource<Int> { offset, size, releaseType -> facade.albumService.fetchAlbumsById(offset, size, releaseType) }

    val songs = ShelfPageSource<Int> { offset, size, userId -> facade.artistService.getArtistsByIds(offset, size, userId) }

    val auth: AuthRepository get() = facade.authRepository
}

/** One shelf's page request: fetched off the main thread and observed on it, as an untyped stream. */
class ShelfPageSource<A>(private val fetch: (Int, Int, A?) -> Single<*>) {
    fun load(offset: Int, size: Int, arg: A?): Observable<Any> = fetch(offset, size, arg).map<Any> { it }.toObservable().applySchedulers()
}

/** The signed-in token, or null when nobody is signed in. */
fun AuthRepository.currentToken(): AuthenticationToken? = getToken()
