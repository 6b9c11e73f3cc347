package app.productlist

import app.network.ArtistReleaseType
import app.sync2.ProductCoordinator
import com.galraro.data.track.model.request.TrackRequestType
import io.reactivex.Single

// The shelf product list's queries, on the repositories the content facade holds; the other
// product list presenter (app.enummap) makes the same calls for the same list kinds.

/** A track's list of the given kind (the similar videos page asks for VIDEO). */
internal fun ProductCoordinator.getTrackList(trackId: Int, type: TrackRequestType): Single<*> =
    tracks.getTrackMetadata(trackId, type)

/** The tag with this name, for the page title. */
internal fun ProductCoordinator.getTags(tagName: String): Single<*> = tags.fetchTag(tagName)

/** The products filed under the named tags. */
internal fun ProductCoordinator.getTagProducts(tagNames: String): Single<*> = tags.fetchTagsByNames(tagNames)

/** An artist's latest audio releases, page [page] of 25; a [trackId] above 0 goes with the request. */
internal fun ProductCoordinator.getArtistLatest(artistId: Int, page: Int, trackId: Int): Single<*> =
    artists.getArtistTrackList(artistId, page, 25, TrackRequestType.AUDIO, ArtistReleaseType.NEW_RELEASE, trackId.takeIf { it > 0 })
