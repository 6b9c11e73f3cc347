/*
 * Every playlist-specific call puts the int playlist id in the path, and listing calls page
 * through offset and count into PagedResults. Track membership takes three shapes: addTracks posts
 * a list of track ids and returns a Playlist, removeTracks sends a DELETE whose body is a list of
 * ids, and moveTrack patches one entry to a position given as query values. Collection membership
 * uses a separate collection/playlists path, where PUT adds and DELETE removes.
 */
package com.galraro.data.playlist;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.playlist.model.Playlist;
import com.galraro.data.playlist.model.request.PlaylistInfo;
import com.galraro.data.playlist.model.response.PlaylistContext;
import com.galraro.data.util.LocalisedString;
import com.galraro.data.util.PagedResults;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Retrofit service for playlist editing, collection membership and listings; write calls return
 * Single<Object> when the body is ignored.
 */
public interface PlaylistApi {

  /**
   * appType is sent as the type query value; Retrofit omits it when null.
   */
  @GET("playlists")
  Single<PagedResults<Playlist>> getPlaylists(@Query("offset") int offset, @Query("count") int count, @Query("type") String appType);

  @GET("playlists/{id}/context")
  Single<PlaylistContext> getPlaylistContext(@Path("id") int id);

  @GET("playlists/{id}")
  Single<Playlist> getPlaylist(@Path("id") int id);

  @POST("playlists")
  Single<Playlist> createPlaylist(@Body PlaylistInfo playlistInfo);

  @POST("playlists/{id}/tracks")
  Single<Playlist> addTracks(@Path("id") int playlistId, @Body List<Integer> tracks);

  @PATCH("playlists/{id}")
  Single<Playlist> updatePlaylist(@Path("id") int playlistId, @Body PlaylistInfo playlistInfo);

  @DELETE("playlists/{id}")
  Single<Object> deletePlaylist(@Path("id") int playlistId);

  @DELETE("collection/playlists/{id}")
  Single<Object> removeFromCollection(@Path("id") int playlistId);

  @PUT("collection/playlists/{id}")
  Single<Object> addToCollection(@Path("id") int playlistId);

  @HTTP(method = "DELETE", path = "playlists/{id}/tracks", hasBody = true)
  Single<Object> removeTracks(@Path("id") int playlistId, @Body List<Integer> trackIds);

  /**
   * The entry is named by its playlistTrackId rather than a track id; both it and the target
   * position travel in the query, with no body.
   */
  @PATCH("playlists/{id}/tracks")
  Single<Object> moveTrack(@Path("id") int playlistId, @Query("playlistTrackId") int playlistTrackId, @Query("toPosition") int position);

  /**
   * Cover upload and cover delete both pass language as a query value, which is left out when
   * null.
   */
  @Multipart
  @PUT("playlists/{id}/image/cover")
  Single<LocalisedString> uploadCoverImage(@Path("id") int playlistId, @Query("language") String maybeLanguage, @Part MultipartBody.Part imageFile);

  @DELETE("playlists/{id}/image/cover")
  Single<Object> deleteCoverImage(@Path("id") int playlistId, @Query("language") String language);

  @POST("playlists/{id}/download-to-cloud")
  Single<Object> downloadToCloud(@Path("id") int playlistId);

  @GET("users/me/recommendedplaylists")
  Single<PagedResults<Playlist>> getRecommendedPlaylists(@Query("offset") int offset, @Query("count") int count);

  @GET("playlists/onboarding-tag-preferences")
  Single<PagedResults<Playlist>> getOnboardingTagPlaylists(@Query("offset") int offset,  @Query("count") int count);

  @GET("collection/fav-playlists")
  Single<PagedResults<Playlist>> getFavouritePlaylists(@Query("offset") int offset,  @Query("count") int count);
}
