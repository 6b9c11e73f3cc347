/*
 * Sets each search hit's enable flag in place, from its country rights. The list overload walks a
 * mixed list and hands each SearchResult to the single-hit overload. That overload matches the
 * hit's concrete type and checks its rights string against the country.
 */
package extensions

import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookAuthorSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.LiveChannelSearchResult
import com.galraro.data.search.model.LiveShowSearchResult
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.PodcastHostSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.search.model.VideoSearchResult

object ModelExtensions {
    /**
     * Enables a search hit only where its rights reach [country]: rights is the comma-separated
     * list of the countries it may play in, or "WW" for worldwide (SearchDataSource builds it).
     */
    @JvmStatic
    fun applyCountry(result: SearchResult, country: String?) {
        // Splits on bare commas with no trimming, so "TH, MY" yields " MY" and fails for "MY".
        // Example: rights "TH,MY" with country "MY" gives true, and with "SG" gives false. A null
        // country passes only "WW", since split never yields null.
        fun allowed(rights: String) = rights == "WW" || rights.split(",").contains(country)
        // The when has no else branch, so any SearchResult subtype not listed keeps whatever
        // enable value it already had.
        when (result) {
            is StationSearchResult -> result.enable = allowed(result.rights)
            is ArtistSearchResult -> result.enable = allowed(result.rights)
            is ProfileSearchResult -> result.enable = allowed(result.rights)
            is AlbumSearchResult -> result.enable = allowed(result.rights)
            is PlaylistSearchResult -> result.enable = allowed(result.rights)
            is TrackSearchResult -> result.enable = allowed(result.rights)
            is VideoSearchResult -> result.enable = allowed(result.rights)
            is PodcastSearchResult -> result.enable = allowed(result.rights)
            is EpisodeSearchResult -> result.enable = allowed(result.rights)
            is PodcastHostSearchResult -> result.enable = allowed(result.rights)
            is LiveChannelSearchResult -> result.enable = allowed(result.rights)
            is LiveShowSearchResult -> result.enable = allowed(result.rights)
            is AudiobookSearchResult -> result.enable = allowed(result.rights)
            is AudiobookAuthorSearchResult -> result.enable = allowed(result.rights)
        }
    }

    /** Applies [country] to every search hit in [items]; other items are left as they are. */
    @JvmStatic
    fun applyCountry(country: String?, items: List<*>) {
        // Null items and items of other types are skipped, the list itself is not changed, and an
        // empty list does nothing.
        items.forEach { if (it is SearchResult) applyCountry(it, country) }
    }
}
