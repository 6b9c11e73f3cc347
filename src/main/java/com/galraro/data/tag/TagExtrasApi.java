/*
 * Two further tag-driven Retrofit lookups: a paged list of trending playlists for a tag type, and
 * the verified user profiles that match a tags string, returned as a whole list without paging.
 */
package com.galraro.data.tag;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.playlist.model.Playlist;
import com.galraro.data.profile.model.Profile;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface TagExtrasApi {

    @GET("playlists/trending-by-tagtype")
    Single<PagedResults<Playlist>> getTrendingPlaylistsByTagType(@Query("tagType") String tagType, @Query("offset") int offset, @Query("count") int count);

    @GET("users/verified")
    Single<List<Profile>> getVerifiedUsersByTags(@Query("tags") String tagString);
}
