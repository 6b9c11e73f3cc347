package com.galraro.data.track

import retrofit2.Retrofit
import ad.e_2
import ad.g_2
import ad.h_2
import android.content.Context
import app.reactive.DefaultValueFallbacks
import com.galraro.data.track.model.request.TrackRequestType

class TrackRepository(val context: Context,
							   collectionRetrofit: Retrofit,
							   trackRetrofit: Retrofit) {

	val trackLibraryApi = trackRetrofit.create(TrackApi::class.java) as TrackApi

	val trackPlaybackApi = collectionRetrofit.create(TrackCollectionApi::class.java) as TrackCollectionApi

	/**
	 * Mode 0 makes the consumer broadcast an added count once the call succeeds.
	 */
	fun addPlayCount(id: Int, video: Boolean, notifyPlayer: Boolean) =
		h_2(trackPlaybackApi.addTrackToCollection(id),
			UpdateCountConsumer(video, this, notifyPlayer, 0), 2)

	fun getTrack(id: Int) =
		trackLibraryApi.get(id)

	fun getTrackOfType(id: Int, contentType: String?) =
		trackLibraryApi.getTrackOfType(id, contentType)

	fun getTrackDetails(id: Int) =
		trackLibraryApi.get(id)

	fun getPagedTrackCounts(page: Int,
							offset: Int,
							type: TrackRequestType) =
		trackPlaybackApi.getCollectionTracks(page, offset,
											 type.value)
			.map(TrackResultMapper.resultsMapper)

	/**
	 * This method requests for the amount of audio plays from the server.
	 */
	fun getAudioPlayCount() =
		trackPlaybackApi.getCollectionTracks(1, 1,
											 TrackRequestType.AUDIO.value)
			.map(TrackResultMapper.audioTotalMapper)

	fun getVideoPlayCount() =
		trackPlaybackApi.getCollectionTracks(1, 1,
											 TrackRequestType.VIDEO.value)
			.map(TrackResultMapper.videoTotalMapper)

	fun getTracksByIds(ids: List<Int>?) =
		trackLibraryApi.getIqRecommendations(ids)

	fun getTrackContext(id: Int) =
		trackPlaybackApi.getTrackContext(id)

	/**
	 * The lyrics provider name is always sent as "LyricFind", whatever the country.
	 */
	fun getLyrics(lfid: String, country: String?) =
		trackLibraryApi.getLyricsByCountry(lfid, country, "LyricFind")

	fun getTrackInfo(id: Int) =
		trackLibraryApi.getChordChart(id)

	// A track's chord chart and lyrics, under the names the expanded player loads them by: by the
	// track's id, or the lyrics by their LyricFind id in the user's country.
	fun loadMain(id: Int) = getTrackInfo(id)

	fun loadSearch(id: Int) = trackLibraryApi.getLyrics(id)

	fun loadTracks(lfid: String?, country: String?) = trackLibraryApi.getLyricsByCountry(lfid, country, "LyricFind")

	fun getGlobalPlayCount(id: Int) =
		trackLibraryApi.getPlayCounts(id)
			.map(TrackResultMapper.globalTotalMapper)

	fun getTrackSummaries(id: List<Int>?) =
		trackLibraryApi.getRecommendedTracks(id)

	fun getTrackMetadata(id: Int, type: TrackRequestType) =
		trackLibraryApi.getSimilarTracks(id, type.value)

	/**
	 * This method returns the favourited key of a track when requested.
	 */
	fun isTrackFavourited(id: Int) =
		trackPlaybackApi.getTrackContext(id)
			.map(TrackResultMapper.favouritedMapper)

	/**
	 * Uses the same wrapping as adding a play count, with mode 1 so the consumer broadcasts a
	 * removal.
	 */
	fun removePlayCount(id: Int, video: Boolean, notifyPlayer: Boolean) =
		h_2(trackPlaybackApi.removeTrackFromCollection(id),
			UpdateCountConsumer(video, this, notifyPlayer, 1), 2)

	// The same calls under the names the product sheets and the video player use.
	fun addToCollection(id: Int, video: Boolean, notifyPlayer: Boolean) = addPlayCount(id, video, notifyPlayer)

	fun removeFromCollection(id: Int, video: Boolean, notifyPlayer: Boolean) = removePlayCount(id, video, notifyPlayer)

	fun getCollectionStatus(id: Int) = isTrackFavourited(id)

	/**
	 * The video player's like button: the video leaves the collection when it is in it and is added
	 * otherwise (as the basic player's DispatchTask kind 13 toggles it); gives the new like state.
	 */
	fun likeState(id: Int): io.reactivex.Single<Boolean> = isTrackFavourited(id).flatMap { state ->
		val liked = state as Boolean
		(if (liked) removeFromCollection(id, true, false) else addToCollection(id, true, false)).map { !liked }
	}

	fun video(id: Int) = getTrackOfType(id, TrackRequestType.VIDEO.value)

	// A page of the collection's tracks and a track's closed captions, under the names the lists,
	// the playlist picker and the video player use.
	fun fetchTracks(offset: Int, count: Int, type: TrackRequestType) = getPagedTrackCounts(offset, count, type)

	fun getTracks(offset: Int, count: Int, type: TrackRequestType) = getPagedTrackCounts(offset, count, type)

	fun captions(id: Int, language: String) = trackLibraryApi.getClosedCaptions(id, language)

	/**
	 * Validates the ids in batches of 200 and combines the batch results into one list.
	 */
	fun getTracksBatched(ids: List<Int>) = if (ids.isEmpty()) io.reactivex.Single.just(emptyList<Int>()) else
		g_2(3, ids.chunked(200)
			.map { range -> e_2(trackLibraryApi.validateTracks(range), DefaultValueFallbacks(9), null, 1) },
			TrackResultMapper.flattenMapper)
}
