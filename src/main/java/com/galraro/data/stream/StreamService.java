/*
 * Retrofit endpoints for reporting plays and resolving stream locations, most keyed by a device id
 * in the path.
 */
package com.galraro.data.stream;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Single;

import com.galraro.data.station.model.request.LivePlaybackState;
import com.galraro.data.station.model.request.OfflinePlaybackState;
import com.galraro.data.station.model.request.PlaybackState;
import com.galraro.data.stream.model.StreamType;

import okhttp3.ResponseBody;

import java.util.List;

public interface StreamService {

    @POST("plays/{deviceId}")
    Single<Object> reportPlayback(@Path("deviceId") int deviceId, @Body PlaybackState data);

    @POST("plays/{deviceId}/offline")
    Single<Object> reportOfflinePlays(
            @Path("deviceId") int deviceId,
            @Body List<OfflinePlaybackState> data
    );

    /**
     * Although it only obtains a URL, this is a POST; a null sessionId drops the session_id
     * header, and a null type or provider drops that query parameter.
     */
    @POST("plays/{deviceId}/{id}/stream")
    Single<String> getStreamUrl(
            @Header("session_id") String sessionId,
            @Path("deviceId") int deviceId,
            @Path("id") int id,
            @Query("streamType") String type,
            @Query("streamProvider") String provider
    );

    /**
     * The enum becomes query text through Retrofit's string conversion, which is toString unless a
     * converter factory supplies another.
     */
    @POST("plays/{deviceId}/download")
    Single<Object> reportDownload(
            @Path("deviceId") int deviceId,
            @Query("streamType") StreamType type,
            @Body List<Integer> ids
    );

    @GET
    Single<Response<ResponseBody>> fetchUrl(@Url String url);

    @POST("plays/{deviceId}/live-video")
    Single<Object> reportLiveVideoPlayback(
            @Path("deviceId") int deviceId,
            @Body LivePlaybackState data
    );

    @GET("stakkars/{id}/streamlocation")
    Single<String> getStreamLocation(@Path("id") int stakkarId);
}
