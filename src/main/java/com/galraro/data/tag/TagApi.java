/*
 * Declares Retrofit calls that fetch tags and the content filed under them, each returning an
 * RxJava Single that emits one response or an error. Most listings page with offset and count
 * query parameters and wrap results in PagedResults, while getTagByName and getTagsByNames return
 * bare tags. Multi-value filters such as names, groups, tags and types each travel as one string,
 * so any joining of several values happens in the caller.
 */
package com.galraro.data.tag;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.galraro.data.album.model.Album;
import com.galraro.data.artist.model.Artist;
import com.galraro.data.artist.model.response.ArtistProfile;
import com.galraro.data.audiobook.model.Audiobook;
import com.galraro.data.playlist.model.Playlist;
import com.galraro.data.podcast.model.Podcast;
import com.galraro.data.station.model.Station;
import com.galraro.data.tag.model.Tag;
import com.galraro.data.util.PagedResults;

import java.util.List;

public interface TagApi {
    /**
     * publicOnly is sent as the literal true or false query value, and offset and count choose the
     * page window.
     */
    @GET("tags/tagtype")
    Single<PagedResults<Tag>> getTagsByType(@Query("tagType") String type, @Query("publicOnly") boolean publicOnly, @Query("offset") int offset, @Query("count") int count);

    @GET("tags")
    Single<Tag> getTagByName(@Query("name") String name);

    /**
     * All names go in the one names parameter, so the caller joins them first, and a plain list
     * comes back rather than a page.
     */
    @GET("tags/multiple")
    Single<List<Tag>> getTagsByNames(@Query("names") String names);

    /**
     * Unlike the other tag listings, albums also take a sortType string, which is passed through
     * unchanged.
     */
    @GET("tags/albums")
    Single<PagedResults<Album>> getAlbumsByTag(@Query("tag") String tag, @Query("offset") int offset,
                                                   @Query("count") int count, @Query("sortType") String sortType);

    @GET("tags/artists")
    Single<PagedResults<Artist>> getArtistsByTag(@Query("tag") String tag, @Query("offset") int offset, @Query("count") int count);

    @GET("tags/audiobooks")
    Single<PagedResults<Audiobook>> getAudiobooksByTag(@Query("tag") String tag, @Query("offset") int offset, @Query("count") int count);

    /**
     * The extra type parameter narrows the playlists, and a null type is dropped from the URL, as
     * Retrofit omits null query values.
     */
    @GET("tags/playlists")
    Single<PagedResults<Playlist>> getPlaylistsByTag(@Query("tag") String tag, @Query("offset") int offset, @Query("count") int count, @Query("type") String type);

    @GET("tags/podcasts")
    Single<PagedResults<Podcast>> getPodcastsByTag(@Query("tag") String tag, @Query("offset") int offset, @Query("count") int count);

    @GET("tags/stations")
    Single<PagedResults<Station>> getStationsByTag(@Query("tag") String tag, @Query("offset") int offset, @Query("count") int count);

    /**
     * Served from the playlists path rather than tags, and the tags, types and userTag filters are
     * each sent as a single string.
     */
    @GET("playlists/verified")
    Single<PagedResults<Playlist>> getVerifiedPlaylists(@Query("tags") String tagString, @Query("types") String typesString, @Query("userTag") String userTagString, @Query("offset") int offset, @Query("count") int count);

    @GET("tags/groups/albums")
    Single<PagedResults<Album>> getAlbumsByGroups(@Query("groups") String groupsString, @Query("types") String typesString, @Query("offset") int offset, @Query("count") int count);

    /**
     * Uses the same groups and types filters as getAlbumsByGroups but yields artist profiles
     * rather than plain artists.
     */
    @GET("tags/groups/artists")
    Single<PagedResults<ArtistProfile>> getArtistProfilesByGroups(@Query("groups") String groupsString, @Query("types") String typesString, @Query("offset") int offset, @Query("count") int count);

}
