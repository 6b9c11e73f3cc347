/*
 * Lists the sort choices offered for downloaded content, each tied to a display string resource.
 * The companion builds the ordered choice list for each kind of screen. AppConfig flags swap the
 * wording of the same sort role, so the artist slot reads as series, singer or artist name, and
 * the title slot as story or album title. Every list opens with RECENTLY_ADDED, except the two
 * that hold only the date orders.
 */
package com.galraro.data.download.model

import app.galsalin.AppConfig
import app.network.ArtistReleaseType
import com.galraro.R

/**
 * Only the two date entries set value and productSortType, pairing "Asc" with OLD_RELEASE and
 * "Desc" with NEW_RELEASE; every other entry keeps the constructor defaults.
 */
enum class SortOption(val resId: Int, val value: String = "", val productSortType: ArtistReleaseType? = null){
    RECENTLY_ADDED(R.string.sort_recently_added),
    ARTIST_NAME(R.string.sort_artist_name),
    TRACK_TITLE(R.string.sort_track_title),
    ALBUM_TITLE(R.string.sort_album_title),
    STORY_TITLE(R.string.sort_story_title),
    SERIES_NAME(R.string.sort_series_name),
    SINGER_NAME(R.string.sort_singer_name),
    MIX_TITLE(R.string.sort_mix_title),
    STATION_TITLE(R.string.sort_mix_station),
    PLAYLIST_TITLE(R.string.sort_playlist_title),
    CREATOR_NAME(R.string.sort_creator_name),
    PODCAST_TITLE(R.string.sort_podcast_title),
    HOST_NAME(R.string.sort_host_name),
    DATE_ASCENDING(R.string.sort_date_ascending, value = "Asc", productSortType = ArtistReleaseType.OLD_RELEASE),
    DATE_DESCENDING(R.string.sort_date_descending, value = "Desc", productSortType = ArtistReleaseType.NEW_RELEASE),
    AUDIOBOOK_NAME(R.string.sort_audiobook_title),
    AUDIO_DRAMA_NAME(R.string.sort_audio_drama_title),
    AUTHOR_NAME(R.string.sort_author_name);

    companion object {
        private fun getArtistOption(config: AppConfig): SortOption {
            // isSeries is checked before isSinger, so a config with both flags set gets
            // SERIES_NAME, and one with neither gets ARTIST_NAME.
            return if (config.isSeries) SERIES_NAME else (if (config.isSinger) SINGER_NAME else ARTIST_NAME)
        }

        fun getAlbumSortOptions(config: AppConfig): List<SortOption> {
            // Album screens share the artist slot with track screens through getArtistOption, so
            // both label it the same way.
            val titleOption = if (config.isStory) STORY_TITLE else ALBUM_TITLE
            val artistOption = getArtistOption(config)
            return listOf(RECENTLY_ADDED, titleOption, artistOption)
        }

        fun getAlbumsByArtistSortOptions(): List<SortOption> {
            // Newest comes first here, whereas getPodcastEpisodeSortOptions puts DATE_ASCENDING
            // first.
            return listOf(DATE_DESCENDING, DATE_ASCENDING)
        }

        fun getAudiobookSortOptions(config: AppConfig): List<SortOption> {
            // Audio dramas and audiobooks share the same sort roles and differ only in the label
            // of the title choice.
            val audioTitleOption = if (config.isAudioDrama) AUDIO_DRAMA_NAME else AUDIOBOOK_NAME
            return listOf(RECENTLY_ADDED, audioTitleOption, AUTHOR_NAME)
        }

        fun getMixSortOptions(config: AppConfig): List<SortOption> {
            // A station config relabels the title choice, and mixes never get an artist choice.
            val titleOption = if (config.isStation) STATION_TITLE else MIX_TITLE
            return listOf(RECENTLY_ADDED, titleOption)
        }

        fun getPlaylistSortOptions(): List<SortOption> {
            return listOf(RECENTLY_ADDED, PLAYLIST_TITLE, CREATOR_NAME)
        }

        fun getPodcastEpisodeSortOptions(): List<SortOption> {
            return listOf(DATE_ASCENDING, DATE_DESCENDING)
        }

        fun getPodcastSortOptions(): List<SortOption> {
            return listOf(RECENTLY_ADDED, PODCAST_TITLE, HOST_NAME)
        }

        fun getTrackSortOptions(config: AppConfig): List<SortOption> {
            val artistOption = getArtistOption(config)
            return listOf(RECENTLY_ADDED, TRACK_TITLE, artistOption)
        }
    }
}
