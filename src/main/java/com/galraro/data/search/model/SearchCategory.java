/*
 * Lists the categories under which search results are grouped, each tied to an Android string
 * resource for its heading. Declaration order fixes both ordinal() and the order of getEntries(),
 * so inserting or reordering constants shifts any index built from them.
 */
package com.galraro.data.search.model;

import com.galraro.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchCategory {
    TOP_HIT(R.string.search_result_category_top_hit),
    ARTISTS(R.string.search_result_category_artists),
    SINGERS(R.string.search_result_category_singers),
    ALBUMS(R.string.album_title),
    SONGS(R.string.search_result_category_songs),
    VIDEOS(R.string.search_result_category_videos),
    MIXES(R.string.mixes_title),
    STATIONS(R.string.artist_stations),
    PLAYLISTS(R.string.library_playlists),
    /**
     * Shares its label resource with MIXES, so the two show the same heading and cannot be told
     * apart by getResLabel alone.
     */
    PLAYLISTS_AS_MIX(R.string.mixes_title),
    PROFILES(R.string.search_result_category_profiles),
    PODCASTS(R.string.search_result_category_podcasts),
    PODCAST_EPISODES(R.string.search_result_category_podcast_episodes),
    PODCAST_HOSTS(R.string.search_result_category_podcast_hosts),
    LIVE_CHANNELS(R.string.search_result_category_live_channels),
    LIVE_SHOWS(R.string.search_result_category_live_shows),
    SERIES(R.string.search_result_category_series),
    STORIES(R.string.stories),
    EPISODES(R.string.search_result_category_episodes),
    RECENT(R.string.search_result_category_recent),
    TRENDING(R.string.search_trending),
    AUDIOBOOKS(R.string.audiobooks),
    AUDIO_DRAMAS(R.string.audio_dramas),
    AUDIOBOOK_AUTHORS(R.string.audiobook_authors),
    AUDIO_DRAMA_AUTHORS(R.string.audio_drama_authors),
    KARAOKE(R.string.search_result_category_karaoke),
    ALL(R.string.all_results),
    ;

    /**
     * Built once from values(), which returns a new array on each call; getEntries hands out this
     * cached list instead.
     */
    private static final EnumEntries<SearchCategory> entries = EnumEntriesKt.enumEntries(values());

    /**
     * An R.string identifier, not text; it has to be resolved through Android resources to get the
     * label.
     */
    private final int resLabel;

    public static EnumEntries<SearchCategory> getEntries() {
        return entries;
    }

    SearchCategory(int resLabel) {
        this.resLabel = resLabel;
    }

    public final int getResLabel() {
        return this.resLabel;
    }
}
