package app.sync2

import app.network.ArtistReleaseType
import calls.ArtistById
import com.galraro.data.adex.AdexRepository
import com.galraro.data.adex.ArtistFollowRequest
import com.galraro.data.util.LocalisedString
import com.galraro.data.album.AlbumRepository
import com.galraro.data.album.model.Album
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.artist.model.Artist
import com.galraro.data.user.UserRepository
import io.reactivex.Single
import player.settings.PlayerSettings
import repositories.MediaRepository

/**
 * The artist screen's data source (the application graph's PlayerPresenter kind 7): the artist,
 * its albums page by page and its follow state.
 */
class ArtistDataSource(
    val userRepository: UserRepository,
    val artistSource: ArtistRepository,
    val albumRepository: AlbumRepository,
    val settings: PlayerSettings,
    val mediaRepository: MediaRepository
) {

    fun getArtistById(artistId: Int): Single<Artist> = ArtistById.load(artistSource, artistId)

    /** The artist fetched again, so a screen opened with a passed artist shows the current one. */
    fun fetchArtistStream(artist: Artist): Single<Artist> = getArtistById(artist.id)

    /** The artist with its page content, for an artist that arrived without it. */
    fun getArtistContent(artistId: Int): Single<Artist> = getArtistById(artistId)

    /** One page of the artist's albums, new or old releases first as the sort asks. */
    fun getArtistProducts(artist: Artist, sortType: ArtistReleaseType?, page: Int, size: Int): Single<List<Album>> =
        artistSource.fetchArtistAlbums(artist.id, sortType, page, size).map {
            @Suppress("UNCHECKED_CAST")
            it as List<Album>
        }

    fun isFollowing(artist: Artist): Single<Boolean> =
        artistSource.isFollowingArtist(artist.id).map { it as Boolean }

    /** Unfollows a followed artist and follows one that is not followed. */
    fun toggleArtistFavorite(artist: Artist): Single<Any> =
        isFollowing(artist).flatMap { following ->
            @Suppress("UNCHECKED_CAST")
            (if (following) artistSource.unfollowArtist(artist.id) else artistSource.followArtist(artist.id)) as Single<Any>
        }

    /**
     * The follow or unfollow of an artist sent as a conversion event to Adex (the component hands
     * [mediaRepository] in as the AdexRepository): mode 0 follow, 1 unfollow, with the artist's
     * translated names (or its name) and the signed-in user's id as the instance index, as the
     * library sync sends playlist follows (TrackCacher). Sent only with the user's consent.
     */
    fun sendFBEventForConversionTracking(follow: Boolean, name: String, translations: List<LocalisedString>?): Single<Any> {
        val adex = mediaRepository as AdexRepository
        val userId = userRepository.currentUser?.userId ?: 0
        @Suppress("UNCHECKED_CAST")
        return ad.j(adex.getAdvertisingIdIfConsented(),
            ArtistFollowRequest(adex, translations?.mapNotNull { it.value }, name, userId, if (follow) 0 else 1), 0) as Single<Any>
    }
}
