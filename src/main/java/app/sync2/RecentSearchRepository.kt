/*
 * Holds the repositories and settings that the search mappers reach through their owner field, and
 * passes recent-search storage through to the search repository. Its fields are shared
 * dependencies; the class keeps no state of its own beyond them.
 */
package app.sync2

import app.galsalin.AppConfig
import com.galraro.data.album.AlbumRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.search.model.RecentSearchResult
import com.galraro.data.track.TrackRepository
import player.settings.PlayerSettings
import repository.SearchRepository
import com.galraro.data.user.UserRepository

class RecentSearchRepository(val searchRepository: SearchRepository,
                             val userRepository: UserRepository,
                             val trackRepository: TrackRepository,
                             val podcastRepository: PodcastRepository,
                             val albumRepository: AlbumRepository,
                             val authRepository: AuthRepository,
                             val storage: PlayerSettings,
                             val analytics: AppConfig
) {

    fun addRecentSearch(key: String?) {
        // The key is passed on unchanged, null included; the search repository decides what null
        // does.
        searchRepository.addRecentSearch(key)
    }

    // Searches are stored oldest first; the newest one is listed first
    fun getRecentSearches(): ArrayList<RecentSearchResult> {
        // asReversed gives a reversed view, and mapTo builds a new ArrayList from it, so callers
        // may change the result; stored [a, b, c] returns results for c, b, a.
        return searchRepository.getRecentSearches().asReversed().mapTo(ArrayList()) { RecentSearchResult(it) }
    }

}
