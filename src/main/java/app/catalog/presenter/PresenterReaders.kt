package app.catalog.presenter

import app.dispatch3.UserFetcher
import app.sync2.ProductOrderMapper
import com.galraro.data.album.AlbumRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.model.User
import io.reactivex.Single

// The facades and repositories under the names this package's presenters read them by.

/** The sign-in store, whose token holds the video right. */
internal val ProductOrderMapper.authentication: AuthRepository get() = authRepository

/** The album repository, which reads a release's tracks. */
internal val ProductOrderMapper.trackRepository: AlbumRepository get() = albumRepository

/** The stored sign-in token, null when nobody is signed in. */
internal fun AuthRepository.token() = getToken()

/** A release's tracks of the requested kind. */
internal fun AlbumRepository.tracksForRelease(releaseId: Int, requestType: TrackRequestType) = getTracks(releaseId, requestType)

/** The current user, as it is stored (no refresh from the server). */
internal fun UserFetcher.fetch(source: Any?): Single<User> = fetchUser(source)

/** The playlist repository, as the product list's playlist shelf reads it. */
internal val app.sync2.ProductFacade.productService: com.galraro.data.playlist.PlaylistRepository get() = playlistService

/** A page of the user's playlists of the requested kind (the favourite playlists page makes the same call). */
internal fun com.galraro.data.playlist.PlaylistRepository.fetchProducts(page: Int, size: Int, type: TrackRequestType) =
    fetchPlaylists(page, size, type)
