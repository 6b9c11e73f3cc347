/*
 * Declares catalogue searches that each answer through an RxJava Single. The per-type searches
 * page by offset and limit and leave their element type unchecked as Single<*>. searchByTypes
 * gathers several types into one SearchResults, and advancedSearch pages typed song hits. Recent
 * searches are kept apart through plain synchronous calls.
 */
package repository

import com.galraro.data.search.model.AdvancedSongSearchQuery
import com.galraro.data.search.model.SearchResults
import com.galraro.data.search.model.response.ElasticSongSearchResult
import com.galraro.data.util.PagedResults
import io.reactivex.Single

/** Searches of the catalogue, as com.galraro.data.search.SearchDataSource serves them; each typed search gives its mapper's list. */
interface SearchRepository {
    fun searchAlbums(offset: Int, limit: Int, query: String): Single<*>
    fun searchArtists(offset: Int, limit: Int, query: String): Single<*>
    fun searchAudiobookAuthors(offset: Int, limit: Int, query: String): Single<*>
    fun searchAudiobooks(offset: Int, limit: Int, query: String): Single<*>
    fun searchEpisodes(offset: Int, limit: Int, query: String): Single<*>
    fun searchLiveChannels(offset: Int, limit: Int, query: String): Single<*>
    fun searchLiveShows(offset: Int, limit: Int, query: String): Single<*>
    fun searchPlaylists(offset: Int, limit: Int, query: String): Single<*>
    fun searchAuthors(offset: Int, limit: Int, query: String): Single<*>
    fun searchChannels(offset: Int, limit: Int, query: String): Single<*>
    fun searchSongs(offset: Int, limit: Int, query: String): Single<*>
    fun searchStations(offset: Int, limit: Int, query: String): Single<*>
    /**
     * This lookup takes no query or limit: trending artists are paged by offset alone.
     */
    fun getTrendingArtists(offset: Int): Single<*>
    fun searchUsers(offset: Int, limit: Int, query: String): Single<*>
    fun searchVideos(offset: Int, limit: Int, query: String): Single<*>
    /**
     * Each Boolean? flag stands for one content type, so null can be passed as well as true or
     * false.
     */
    fun searchByTypes(query: String, station: Boolean?, artist: Boolean?, album: Boolean?, playlist: Boolean?, song: Boolean?,
                      video: Boolean?, user: Boolean?, channel: Boolean?, episode: Boolean?, author: Boolean?, liveShow: Boolean?,
                      audiobook: Boolean?, audiobookAuthor: Boolean?): Single<SearchResults>
    /**
     * Offset and limit come after a structured query here, and the page's element type is fixed.
     */
    fun advancedSearch(query: AdvancedSongSearchQuery, offset: Int, limit: Int): Single<PagedResults<ElasticSongSearchResult>>
    /**
     * The query may be null, and getRecentSearches reads the stored list back without a Single.
     */
    fun addRecentSearch(query: String?)
    fun getRecentSearches(): List<String>
}
