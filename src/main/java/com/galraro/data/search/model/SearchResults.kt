/*
 * Collects one search response as nullable lists, one per category. findTopResult walks the scored
 * categories in a fixed order, from stations to karaoke, and carries a single running best score
 * and result through every loop, so a later item wins only with a strictly higher score. isEmpty
 * treats a null list the same as an empty one and returns true only when no category, profiles
 * included, has an entry.
 */
package com.galraro.data.search.model

/**
 * Holder class for all search results
 */
data class SearchResults(
    val stations: List<StationSearchResult>?,
    val artists: List<ArtistSearchResult>?,
    val profiles: List<ProfileSearchResult>?,
    val albums: List<AlbumSearchResult>?,
    val playlists: List<PlaylistSearchResult>?,
    val songs: List<SongSearchResult>?,
    val videos: List<VideoSearchResult>?,
    val podcasts: List<PodcastSearchResult>?,
    val episodes: List<EpisodeSearchResult>?,
    val podcastHosts: List<PodcastHostSearchResult>?,
    val liveChannels: List<LiveChannelSearchResult>?,
    val liveShows: List<LiveShowSearchResult>?,
    val audiobooks: List<AudiobookSearchResult>?,
    val audiobookAuthors: List<AudiobookAuthorSearchResult>?,
    val karaoke: List<KaraokeSearchResult>?
) {

    // Profiles carry no score, so they never count as the top result.
    fun findTopResult(): SearchResult? {
        // Starting at -1 means any score above -1 can win. An item scoring -1 or less, or NaN,
        // never passes the strict comparison, so if every item is like that the method returns
        // null.
        var highestScore = -1f
        // Stays null when every scored list is null or empty.
        var topResult: SearchResult? = null

        // Ties keep the earlier winner: if a station and a song both score 0.8, the station is
        // returned, because 0.8 > 0.8 is false when the song is checked.
        stations?.forEach { station ->
            if (station.score > highestScore) {
                highestScore = station.score
                topResult = station
            }
        }

        artists?.forEach { artist ->
            if (artist.score > highestScore) {
                highestScore = artist.score
                topResult = artist
            }
        }

        albums?.forEach { album ->
            if (album.score > highestScore) {
                highestScore = album.score
                topResult = album
            }
        }

        playlists?.forEach { playlist ->
            if (playlist.score > highestScore) {
                highestScore = playlist.score
                topResult = playlist
            }
        }

        songs?.forEach { song ->
            if (song.score > highestScore) {
                highestScore = song.score
                topResult = song
            }
        }

        // All categories share the same running maximum, so a video replaces a winner from
        // stations through songs only when it scores strictly higher.
        videos?.forEach { video ->
            if (video.score > highestScore) {
                highestScore = video.score
                topResult = video
            }
        }

        podcasts?.forEach { podcast ->
            if (podcast.score > highestScore) {
                highestScore = podcast.score
                topResult = podcast
            }
        }

        episodes?.forEach { episode ->
            if (episode.score > highestScore) {
                highestScore = episode.score
                topResult = episode
            }
        }

        podcastHosts?.forEach { podcastHost ->
            if (podcastHost.score > highestScore) {
                highestScore = podcastHost.score
                topResult = podcastHost
            }
        }

        liveChannels?.forEach { liveChannel ->
            if (liveChannel.score > highestScore) {
                highestScore = liveChannel.score
                topResult = liveChannel
            }
        }

        liveShows?.forEach { liveShow ->
            if (liveShow.score > highestScore) {
                highestScore = liveShow.score
                topResult = liveShow
            }
        }

        audiobooks?.forEach { audiobook ->
            if (audiobook.score > highestScore) {
                highestScore = audiobook.score
                topResult = audiobook
            }
        }

        audiobookAuthors?.forEach { author ->
            if (author.score > highestScore) {
                highestScore = author.score
                topResult = author
            }
        }

        // Karaoke is checked last, so it takes the top spot only with a score strictly above every
        // earlier category's best.
        karaoke?.forEach { karaokeResult ->
            if (karaokeResult.score > highestScore) {
                highestScore = karaokeResult.score
                topResult = karaokeResult
            }
        }

        // The winning item is returned typed only as SearchResult, so callers must check its
        // concrete class to learn its category.
        return topResult
    }

    fun isEmpty(): Boolean {
        // orEmpty turns each null list into an empty one, so a response whose categories are all
        // null counts as empty. The && chain stops at the first category that has entries.
        return stations.orEmpty().isEmpty() && artists.orEmpty().isEmpty() && profiles.orEmpty()
            .isEmpty() && albums.orEmpty().isEmpty() && playlists.orEmpty()
            .isEmpty() && songs.orEmpty().isEmpty() && videos.orEmpty().isEmpty() && podcasts.orEmpty()
            .isEmpty() &&
                episodes.orEmpty().isEmpty() && podcastHosts.orEmpty()
            .isEmpty() && liveChannels.orEmpty().isEmpty() && liveShows.orEmpty()
            .isEmpty() && audiobooks.orEmpty().isEmpty() &&
                audiobookAuthors.orEmpty().isEmpty() && karaoke.orEmpty().isEmpty()
    }
}
