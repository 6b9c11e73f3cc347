/*
 * Implements SearchRepository on top of a Retrofit SearchService and an encrypted preference
 * store. Each typed search forwards its query, offset and limit to the matching service call and
 * maps the response with a mapper built around this data source. getTrendingArtists uses
 * TrendingTermsMapper as it is, and advancedSearch returns the service result unmapped.
 * searchByTypes turns its per-type flags into quoted type names for one combined request. Recent
 * searches are kept as a JSON array in searchCache, which addRecentSearch and getRecentSearches
 * share.
 */
package com.galraro.data.search

import android.content.Context
import com.galraro.data.search.model.AdvancedSongSearchQuery
import com.galraro.data.search.model.response.ElasticRight
import com.galraro.data.search.model.response.ElasticSearchResult
import retrofit2.Retrofit
import app.secureprefs.EncryptedPreferences
import com.galraro.data.search.model.SearchResults
import com.galraro.data.search.model.response.ElasticSongSearchResult
import com.galraro.data.util.PagedResults
import repository.SearchRepository

/**
 * Both constructor arguments are used only while the object is built: the Retrofit instance
 * creates api, and the context names and opens searchCache.
 */
class SearchDataSource(
    context: Context,
    retrofit: Retrofit
) : SearchRepository {

    private val api = retrofit.create(SearchService::class.java)

    /**
     * Public, so other code can read or clear the same store; the file name is the package name
     * plus "_search", for example "com.example_search" for package "com.example".
     */
    val searchCache = EncryptedPreferences(
        context, "${context.packageName}_search"
    )

    /**
     * Stores [query] as the newest recent search, oldest first, under "recent_searches" (the key
     * the sign-out and the search screen's clear remove); an earlier equal entry moves to the end,
     * and a null query stores nothing.
     */
    override fun addRecentSearch(query: String?) {
        val search = query ?: return
        // The stored list is copied into a mutable ArrayList because getRecentSearches returns a
        // read-only List; for example, stored ["a","b"] plus "a" becomes ["b","a"].
        val searches = ArrayList(getRecentSearches())
        searches.remove(search)
        searches.add(search)
        // The list is serialised with the store's own Gson, so getRecentSearches can parse the
        // string back as Array<String>.
        searchCache.putEncrypted("recent_searches", searchCache.gson.toJson(searches))
    }

    /** The stored recent searches, oldest first; none before the first search. */
    override fun getRecentSearches(): List<String> =
        searchCache.getEncrypted<Array<String>>("recent_searches")?.toList() ?: emptyList()

    /**
     * Like every typed search below, this passes the query to the service first, ahead of offset
     * and limit, although the method takes them in the other order; callers must cast the
     * Single<*> result.
     */
    override fun searchAlbums(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchAlbums(query, offset, limit).map(
            AlbumSearchResultMapper(this)
        )
    }

    override fun searchArtists(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchArtists(query, offset, limit).map(
            ArtistSearchResultMapper(this)
        )
    }

    override fun searchAudiobookAuthors(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchAudiobookAuthors(query, offset, limit).map(
            AudiobookAuthorSearchResultMapper(this)
        )
    }

    override fun searchAudiobooks(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchAudiobooks(query, offset, limit).map(
            AudiobookSearchResultMapper(this)
        )
    }

    override fun searchEpisodes(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchEpisodes(query, offset, limit).map(
            EpisodeSearchResultMapper(this)
        )
    }

    override fun searchLiveChannels(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchLiveChannels(query, offset, limit).map(
            LiveChannelSearchResultMapper(this)
        )
    }

    override fun searchLiveShows(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchLiveShows(query, offset, limit).map(
            LiveShowSearchResultMapper(this)
        )
    }

    override fun searchPlaylists(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchPlaylists(query, offset, limit).map(
            PlaylistSearchResultMapper(this)
        )
    }

    override fun searchAuthors(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        // Author search maps through the podcast-host mapper, and channel search below maps
        // through the podcast mapper.
        return api.searchAuthors(query, offset, limit).map(
            PodcastHostSearchMapper(this)
        )
    }

    override fun searchChannels(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchChannels(query, offset, limit).map(
            PodcastSearchMapper(this)
        )
    }

    override fun searchSongs(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchSongs(query, offset, limit).map(
            SongSearchMapper(this)
        )
    }

    override fun searchStations(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchStations(query, offset, limit).map(
            StationSearchMapper(this)
        )
    }

    override fun getTrendingArtists(offset: Int):
            io.reactivex.Single<*> {
        // Trending takes only an offset and maps with the TrendingTermsMapper object itself, not
        // with an instance built around this data source.
        return api.getTrendingArtists(offset).map(
            TrendingTermsMapper
        )
    }

    override fun searchUsers(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchUsers(query, offset, limit).map(
            ProfileSearchMapper(this)
        )
    }

    override fun searchVideos(offset: Int, limit: Int, query: String):
            io.reactivex.Single<*> {
        return api.searchVideos(query, offset, limit).map(
            VideoSearchMapper(this)
        )
    }

    override fun searchByTypes(
        query: String,
        station: Boolean?,
        artist: Boolean?,
        album: Boolean?,
        playlist: Boolean?,
        song: Boolean?,
        video: Boolean?,
        user: Boolean?,
        channel: Boolean?,
        episode: Boolean?,
        author: Boolean?,
        liveShow: Boolean?,
        audiobook: Boolean?,
        audiobookAuthor: Boolean?
    ): io.reactivex.Single<SearchResults> {
        // Live channel and karaoke results are never requested
        val karaoke = false
        // Each flag becomes its type name wrapped in literal double quotes when true, and null
        // when false or null. The arguments are positional, and artist is sent before station even
        // though this method takes station first.
        return api.searchByTypes(
            query,
            if (artist == true) "\"artist\"" else null,
            if (station == true) "\"station\"" else null,
            if (user == true) "\"user\"" else null,
            if (album == true) "\"album\"" else null,
            if (playlist == true) "\"playlist\"" else null,
            if (song == true) "\"song\"" else null,
            if (video == true) "\"video\"" else null,
            if (channel == true) "\"channel\"" else null,
            if (episode == true) "\"episode\"" else null,
            if (author == true) "\"author\"" else null,
            if (karaoke) "\"livechannel\"" else null,
            if (liveShow == true) "\"liveshow\"" else null,
            if (audiobook == true) "\"audiobook\"" else null,
            if (audiobookAuthor == true) "\"audiobookauthor\"" else null,
            if (karaoke) "\"karaoke\"" else null,
        ).map(SearchResultsMapper(this))
    }

    override fun advancedSearch(
        query: AdvancedSongSearchQuery,
        offset: Int,
        limit: Int
    ): io.reactivex.Single<PagedResults<ElasticSongSearchResult>> {
        // The arguments are positional against the service call. Genres ["pop","rock"] are sent as
        // "pop,rock". Decades "1980s" loses every lowercase s and becomes 1980, while "eighties"
        // becomes "eightie" and then null.
        return api.searchSongsAdvanced(
            query.songName,
            query.artistName,
            query.thematic,
            query.genres.joinToString(",") { it },
            query.decades?.replace("s", "", false)?.toIntOrNull(),
            query.isNewReleases,
            query.bpmMin,
            query.bpmMax,
            offset,
            limit
        )
    }

    companion object {

        // Comma-separated countries of the rights, or "WW" when no right names a country
        @JvmStatic
        fun joinHitCountries(
            dataSource: SearchDataSource,
            rights: List<ElasticRight>?
        ): String {
            // An empty list also gives "WW", because none is true for it; rights with countries
            // FR, null and DE give "FR,DE", skipping the null one.
            return if (rights == null || rights.none { it.country != null }) {
                "WW"
            } else {
                rights.filter { it.country != null }.joinToString(",") { it.country.orEmpty() }
            }
        }

        /**
         * Gives exactly the same result as joinHitCountries for the same rights.
         */
        @JvmStatic
        fun joinRightCountries(
            dataSource: SearchDataSource,
            rights: List<ElasticRight>?
        ): String {
            return if (rights == null || rights.none { it.country != null }) {
                "WW"
            } else {
                rights.filter { it.country != null }.joinToString(",") { it.country.orEmpty() }
            }
        }
    }
}
