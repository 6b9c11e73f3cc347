/*
 * Combines two Retrofit services and a RealmCache into the station calls the app makes, each
 * returning an untyped Single. Most calls fetch from a service and reshape the response with one
 * of StationResultMapper's shared instances. Results that hold stations then go to a mapper that
 * writes them to the cache before emitting them again. Favourite changes also go through
 * StationUpdateHandler, whose mode decides which broadcasts follow.
 */
package com.galraro.data.station

import io.reactivex.Single
import android.content.Context
import app.library.queries.RealmCache
import com.galraro.data.ad.model.AdProvider
import com.galraro.data.station.model.Rating
import com.galraro.data.station.model.Station
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.station.model.Vote
import com.galraro.data.station.model.VoteCategory
import java.util.Date
import java.util.concurrent.TimeUnit

class StationRepository(
    val context: Context,
    actionRetrofit: retrofit2.Retrofit,
    stationRetrofit: retrofit2.Retrofit,
    val api: RealmCache
) {
    /**
     * Built from actionRetrofit and used for the collection, vote, track, stakkar and ad calls.
     */
    val stationService: StationActionService = actionRetrofit.create(StationActionService::class.java)
    /**
     * Built from stationRetrofit and used for the single, artist, similar and trending station
     * lookups and for track extras.
     */
    val voteService: StationService = stationRetrofit.create(StationService::class.java)

    fun getRecommendedStation(): Single<*> {
        // Asks for page 1 with limit 1 and keeps only the total, so this emits a number, not a
        // station.
        return stationService.getCollectionStations(1, 1, null).map(StationResultMapper.TOTAL_MAPPER)
    }

    fun getPagedStations(page: Int, limit: Int, origin: Int?): Single<*> {
        // Only the results list is kept; it is cached, and then the same list is emitted again.
        return ad.j(stationService.getCollectionStations(page, limit, origin).map(StationResultMapper.RESULTS_BY_INDEX), io.reactivex.functions.Function { stations -> api.cacheStations(stations as List<Station>).map { stations } }, 0)
    }

    fun addCount(stationId: Int): Single<*> {
        // Mode 1 makes the handler's accept broadcast an added favourite.
        return ad.h_2(stationService.updateCollectionStation(stationId), StationUpdateHandler(this, stationId, 1), 2)
    }

    fun removeCount(stationId: Int): Single<*> {
        // Mode 3 falls into the handler's removal branch.
        return ad.h_2(stationService.removeCollectionStation(stationId), StationUpdateHandler(this, stationId, 3), 2)
    }

    fun deleteVote(stationId: Int, voteId: Int): Single<*> {
        // Builds a vote with action Delete, the track category and the current time, sent as a
        // one-element list.
        val vote = Vote(voteId, "Delete", VoteCategory.TRACK.type, Date())
        return stationService.voteStation(stationId, listOf(vote))
    }

    fun clearVotes(recId: Int): Single<*> {
        return stationService.deleteStationVotes(recId)
    }

    fun findStation(artistId: Int): Single<*> {
        // The artist id is sent as a seed of type Artist, and load mode 0 caches the single
        // station returned.
        val station = ad.j(stationService.addStationBySeed(artistId, "Artist"), StationLoadMapper(this, 0), 0)
        return ad.e_2(station, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation(), 2)
    }

    fun getArtistStations(artistId: Int): Single<*> {
        return ad.j(voteService.getArtistStations(artistId), StationListMapper(this, 0), 0)
    }

    fun getStationVotes(stationId: Int): Single<*> {
        return voteService.getStationIdentifiers(stationId)
    }

    fun getTrackExtras(stationId: Int, trackId: Int): Single<*> {
        return ad.j(voteService.getStations(stationId, trackId).map(StationResultMapper.EXTRAS_MAPPER), StationListMapper(this, 1), 0)
    }

    fun getFavouriteStations(): Single<*> {
        return ad.j(voteService.getTrendingStations(), io.reactivex.functions.Function { stations -> api.cacheStations(stations as List<Station>).map { stations } }, 0)
    }

    fun getStationTracks(stationId: Int, offset: Int): Single<*> {
        // Save mode 1 caches the results list.
        return ad.j(stationService.getRecommendedStations(stationId, offset).map(StationResultMapper.RESULTS_MAPPER), StationSaveMapper(this, 1), 0)
    }

    fun getStations(stationId: Int): Single<*> {
        // Load mode 1 caches the list of similar stations.
        return ad.j(voteService.getSimilarStations(stationId), StationLoadMapper(this, 1), 0)
    }

    /**
     * Returned as it comes, without caching.
     */
    fun getStation(stationId: Int): Single<Station> = voteService.getStation(stationId)

    fun getStakkar(stationId: Int): Single<*> {
        return stationService.getStakkar(stationId).map(StakkarMapper)
    }

    fun getTrackList(stationId: Int): Single<*> {
        return stationService.getSyncTracks(stationId).map(StationResultMapper.TRACK_MAPPER)
    }

    fun getTrackAds(trackId: Int?, stationId: Int, hour: Int?, day: Int?, isNewListener: Boolean, adProvider: AdProvider, lsid: String): Single<*> {
        return if (trackId == null) {
            // With no track there is nothing to ask for, so empty stakkar and ad lists are emitted
            // without a network call.
            Single.just(TrackExtras(listOf(), listOf()))
        } else {
            // The provider is sent by its enum name.
            stationService.getTrackExtras(stationId, trackId, hour, day, isNewListener, adProvider.name, lsid)
                    .map(StationResultMapper.AD_MAPPER)
        }
    }

    fun searchStations(stationId: Int, query: String): Single<*> {
        // The search is capped at 5 tracks.
        return stationService.getStationTracks(stationId, 5, query).map(StationResultMapper.TRACK_LIST_MAPPER)
    }

    /**
     * The station's next [count] tracks for its queue (stations/{id}/gettracks with no track hash,
     * the hash being left out of the query), mapped as [searchStations] maps them.
     */
    fun getNextTracks(stationId: Int, count: Int): Single<*> {
        return stationService.getStationTracks(stationId, count, null).map(StationResultMapper.TRACK_LIST_MAPPER)
    }

    fun getVotes(id: Int, page: Int): Single<*> {
        return stationService.getStationLikedTracks(id, page, VoteCategory.TRACK.type)
    }

    fun isFavourited(stationId: Int): Single<*> {
        // Reduced to the context's favourited flag.
        return stationService.getStationContext(stationId).map(StationResultMapper.FAVOURITED_MAPPER)
    }

    fun voteTrack(stationId: Int, trackId: Int, rating: Rating): Single<*> {
        // Any rating other than LIKED is sent as Dislike, and the reply is reduced to the first
        // returned vote's value.
        return stationService.voteStation(stationId, listOf(Vote(trackId, if (rating == Rating.LIKED) "Like" else "Dislike", VoteCategory.TRACK.type, Date()))).map(StationResultMapper.VOTE_MAPPER)
    }
}
