/*
 * Wraps two Retrofit APIs for artists: CollectionArtistApi for the user's follows, votes and
 * contexts, and ArtistApi for profiles, albums, tracks and related lists. Most methods map a
 * response through a PagedResultsSelector constant to pull out results, a total or a flag. List
 * results are then given to ad.j together with a mapper such as ArtistCollectionMapper or
 * ArtistListMapper. The scheduler and gson fields are read by those mappers.
 */
package com.galraro.data.artist

import android.content.Context
import app.library.queries.RealmCache
import com.google.gson.Gson
import com.galraro.data.track.model.request.TrackRequestType
import app.delegate.ResultMapper
import app.network.ArtistReleaseType
import retrofit2.Retrofit

class ArtistRepository(val context: Context,
                       retrofit: Retrofit,
                       retrofitPlay: Retrofit,
                       val scheduler: RealmCache,
                       val gson: Gson
) {

    val artistService = retrofit.create(CollectionArtistApi::class.java)

    val artistPlayService = retrofitPlay.create(ArtistApi::class.java)


    /**
     * Passes ArtistCountHandler to ad.h_2; that handler's accept broadcasts an added-count intent.
     */
    fun followArtist(artistId: Int) =
            ad.h_2(artistService.updateFollowedArtist(artistId), ArtistCountHandler(this, 0), 2)

    fun followArtists(artistIds: List<Int>) =
            artistService.followArtists(artistIds)

    fun unfollowArtists(artistIds: List<Int>) =
            artistService.unfollowArtists(artistIds)

    fun clearVotes(artistId: Int, sectionId: String) =
            artistService.clearArtistVotes(artistId, sectionId)

    /**
     * A null releaseType sends a null type. ArtistCollectionMapper type 0 treats the results as
     * albums.
     */
    fun fetchArtistAlbums(artistId: Int, releaseType: ArtistReleaseType? = null, page: Int, size: Int) =
            ad.j(artistPlayService.getArtistAlbums(artistId, releaseType?.type, page, size)
                    .map(PagedResultsSelector.SELECT_RESULTS_A),
                    ArtistCollectionMapper(this, 0), 0)

    fun getArtists(offset: Int, count: Int) =
            artistPlayService.getAllArtists(offset, count).map(PagedResultsSelector.SELECT_RESULTS_B)

    fun fetchArtistTracks(artistId: Int, releaseType: ArtistReleaseType? = null) =
            artistPlayService.getArtistAppearances(artistId, releaseType?.type).map(PagedResultsSelector.SELECT_RESULTS_C)

    /**
     * ArtistCountHandler type 1 parses the profile content and errors when it is missing.
     */
    fun getContent(artistId: Int) =
            artistPlayService.getArtistProfile(artistId)
                    .map(ArtistCountHandler(this, 1))

    /**
     * ArtistListMapper type 1 takes its list branch for the followed artists.
     */
    fun getArtistsByIds(offset: Int, count: Int, userId: Int? = null) =
            ad.j(artistService.getFollowedArtists(offset, count, userId).map(PagedResultsSelector.SELECT_RESULTS_D),
                    ArtistListMapper(this, 1), 0)

    /**
     * Asks for one item at offset 1 and keeps only the total.
     */
    fun getGlobalPlayTotal() =
            artistService.getFollowedArtists(1, 1, null).map(PagedResultsSelector.SELECT_TOTAL)

    fun getFollowerCount(artistId: Int) =
            artistPlayService.getArtistPlayCounts(artistId).map(PagedResultsSelector.SELECT_GLOBAL_TOTAL)

    /**
     * ArtistCollectionMapper type 1 treats the results as artists.
     */
    fun fetchPopularArtists(artistId: Int, page: Int) =
            ad.j(artistService.getRecommendedArtists(artistId, page)
                    .map(PagedResultsSelector.SELECT_RESULTS_E),
                    ArtistCollectionMapper(this, 1), 0)

    /**
     * ArtistUnfollowHandler's apply caches the similar artists and maps them through ListCombiner
     * with 2.
     */
    fun fetchRelatedArtists(artistId: Int) =
            ad.j(artistPlayService.getSimilarArtists(artistId), ArtistUnfollowHandler(this), 0)

    fun fetchArtistSummary(artistId: Int) =
            ad.j(artistPlayService.getStationTrendingArtists(artistId), ResultMapper(this, 21), 0)

    /**
     * Sends type.value as the request type; SELECT_TRACKS then unwraps each primaryTrack.
     */
    fun getArtistTrackList(artistId: Int, page: Int, size: Int, type: TrackRequestType,
                           releaseType: ArtistReleaseType? = null,
                           trackId: Int? = null) =
            artistPlayService.getArtistSongs(artistId, page, size, type.value, releaseType?.type, trackId)
                    .map(PagedResultsSelector.SELECT_TRACKS)

    /**
     * ArtistCountHandler type 2 falls into its list-caching branch.
     */
    fun fetchArtistsPage(artistId: Int, page: Int) =
            ad.j(artistPlayService.getTrendingArtists(artistId, page)
                    .map(PagedResultsSelector.SELECT_RESULTS_F),
                    ArtistCountHandler(this, 2), 0)

    fun getRecentPlayReleases() =
            artistPlayService.getRecentPlayReleases()

    fun isFollowingArtist(artistId: Int) =
            artistService.getArtistContext(artistId).map(PagedResultsSelector.SELECT_IS_FOLLOWING)

    fun unfollowArtist(artistId: Int) =
            ad.h_2(artistService.unfollowArtist(artistId), ArtistUnfollowHandler(this), 2)

    /**
     * The artist page offers the artist's station once at least three related artists come back,
     * so the product sheet asks the same question.
     */
    fun getArtistStationStatus(artistId: Int) =
            fetchRelatedArtists(artistId).map { (it as List<*>).size >= 3 }
}
