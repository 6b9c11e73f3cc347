/*
 * Read-only playlist queries: the tracks of one playlist, plus listings by verified user or
 * trending, each paged by offset and count into PagedResults. getPlaylist maps to the same GET
 * playlists/{id} endpoint as PlaylistApi.getPlaylist.
 */
package com.galraro.data.playlist;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.playlist.model.Playlist;
import com.galraro.data.track.model.Track;
import com.galraro.data.util.PagedResults;

public interface PlaylistQueryApi {

  @GET("playlists/{id}/tracks")
  Single<PagedResults<Track>> getPlaylistTracks(@Path("id") int playlistId, @Query("offset") int offset, @Query("count") int count);

  @GET("playlists/{id}")
  Single<Playlist> getPlaylist(@Path("id") int id);

  @GET("playlists/by-verified-user")
  Single<PagedResults<Playlist>> getVerifiedUserPlaylists(@Query("userId") int userId, @Query("offset") int offset, @Query("count") int count);

  /**
   * appType is sent as the type query value, as in PlaylistApi.getPlaylists.
   */
  @GET("playlists/trending")
  Single<PagedResults<Playlist>> getTrendingPlaylists(@Query("offset") int offset, @Query("count") int count, @Query("type") String appType);
}
