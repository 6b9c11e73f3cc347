package com.galraro.data.stream

import retrofit2.Retrofit
import io.reactivex.Single
import ad.e_2
import ad.g_2
import android.content.Context
import app.reactive.DefaultValueFallbacks
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.station.model.request.LivePlaybackState
import com.galraro.data.station.model.request.OfflinePlaybackState
import com.galraro.data.station.model.request.PlaybackState
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType
import g8.AnalyticsContext
import app.dispatch.MediaAssetMapper
import filters.CreatorFilter
import io.realm.RealmList
import app.secureprefs.EncryptedPreferences

/**
 * Repository for retrieving stream-related data from the API.
 * */
class StreamRepository(
        context: Context,
        retrofit: Retrofit,
        private val deviceInfo: AnalyticsContext
) {

  private val api: StreamService = retrofit.create(StreamService::class.java)
  private val preferences: EncryptedPreferences = EncryptedPreferences(context, "${context.packageName}_stream_preferences")

  /**
   * Fetch stream location.
   * @param streamLocationUrl The stream location URL relative to the API base URL.
   * @return A stream that relays the result of the operation.
   * */
  fun fetchStreamLocation(streamLocationUrl: String): Single<*> = api.fetchUrl(streamLocationUrl)

  /**
   * Retrieves URL of an asset to download.
   * @param responseId Response ID obtained from the server.
   * @param sessionId Session ID assigned by the client.
   * @param streamType The type of asset being requested.
   * @return A stream relaying the result of the operation.
   * */
  fun requestStream(responseId: Int?, additionalCredits: Int, sessionId: String,
          streamType: StreamType, streamProvider: StreamProvider): Single<*> {
    // A null response ID yields a failing stream with DeviceNotAvailableException instead of a
    // request.
    return if (responseId == null)
      Single.error<Any>(DeviceNotAvailableException())
    else
      api.getStreamUrl(sessionId, responseId, additionalCredits, streamType.name, streamProvider.name)
              .map(MediaAssetMapper(additionalCredits, sessionId))
  }

  /**
   * Fetch stream locations for a given [responseId].
   * @param responseId Response ID obtained from the server.
   * @return A stream that relays the result of the operation.
   * */
  fun fetchLocations(responseId: Int) = api.getStreamLocation(responseId)
          .map(CreatorFilter(responseId, 5))

  /**
   * Reports a cached file.
   * @param responseId Response ID obtained from the server.
   * @return A stream that relays the result of the operation.
   * */
  fun fetchCachedStream(responseId: Int?, from: RealmList<Int>,
          type: StreamType): Single<*> {
    // Same null-ID guard as requestStream: the stream fails without calling the API.
    return if (responseId == null)
      Single.error<Any>(DeviceNotAvailableException())
    else
      api.reportDownload(responseId, type, from)
  }

  /**
   * Reports a playback state; a null response ID fails the stream with
   * DeviceNotAvailableException.
   */
  fun reportPlayback(responseId: Int?, playbackState: PlaybackState): Single<*> {
    return if (responseId == null)
      Single.error<Any>(DeviceNotAvailableException())
    else
      api.reportPlayback(responseId, playbackState)
  }

  /**
   * Reports live playback; a null response ID fails the stream with DeviceNotAvailableException.
   */
  fun reportLivePlayback(responseId: Int?, state: LivePlaybackState): Single<*> {
    return if (responseId == null)
      Single.error<Any>(DeviceNotAvailableException())
    else
      api.reportLiveVideoPlayback(responseId, state)
  }

  /**
   * Sends offline plays in batches of 200; an empty list produces no batches.
   */
  fun reportOfflinePlaybacks(offlinePlaybackStates: List<OfflinePlaybackState>,
          responseId: Int?): Single<*> {
    // Checked before batching, so no batch is sent when the ID is missing.
    if (responseId == null) return Single.error<Any>(DeviceNotAvailableException())

    // Break the list into chunks of 200 and dispatch each at a time.
    val dispatches = offlinePlaybackStates.windowed(200, 200, partialWindows = true)
            .map { batch ->
              val start = batch.first().date.time
              // The first and last dates bound the batch, so the list is expected in date order;
              // the range below covers every play between them.
              val end = batch.last().date.time
              // The cleanup runs only after this batch's report, so local plays are kept when the
              // report does not go through.
              val report = ad.j(api.reportOfflinePlays(responseId, batch), {
                // Remove any played songs in the batch.
                preferences.delete("${start}_to_$end")
                // Deletes stored plays whose date is in the batch range, for example 1000..1999
                // removes a play at 1500 even if it was not in the batch.
                RealmUtils.deleteRealm<OfflinePlaybackState> { it.date.time in start..end }
              }, 0)
              e_2(report, DefaultValueFallbacks(8), null, 1)
            }

    // At most 3 batches are dispatched at once, and their results are merged by ResultArrayMapper.
    return g_2(3, dispatches, ResultArrayMapper)
  }
}
