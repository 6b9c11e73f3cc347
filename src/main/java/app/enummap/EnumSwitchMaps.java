/*
 * Builds two lookup tables when the class is initialized, one for ProductListType and one for
 * SortOption, turning each constant's ordinal into a small case number. Switch code reads
 * table[constant.ordinal()] and branches on the stored number. The branch chosen therefore follows
 * the constant itself rather than its ordinal, which can shift when the enum's declaration order
 * changes. Each table is filled in a local array and stored in its static final field only after
 * every entry has been tried. Slots with no entry keep Java's default int value of 0.
 */
package app.enummap;

import com.galraro.data.download.model.SortOption;
import com.galraro.data.productlist.model.ProductListType;

/** Ordinal lookup tables used by switch statements over ProductListType and SortOption. */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by ProductListType ordinal. It holds case numbers 1 through 66, each used exactly
     * once, or 0 in any slot that received no entry.
     */
    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;
    /**
     * Indexed by SortOption ordinal. It holds case numbers 1 through 16, each used once, with 0 in
     * any slot left unassigned.
     */
    public static final int[] $SwitchMap$com$galraro$data$download$model$SortOption;

    static {
        // Sized from values().length at run time, so every ordinal of the loaded enum is a valid
        // index even if it has constants not listed here. Those unlisted slots stay 0, which
        // matches none of the numbered cases.
        int[] productListTypeMap = new int[ProductListType.values().length];
        // Each assignment sits in its own try. A NoSuchFieldError, raised if the loaded
        // ProductListType lacks this constant, then skips only that one entry, the remaining
        // entries are still filled, and class initialization does not fail.
        try {
            // Example: if FAV_STATIONS had ordinal 4, slot 4 would hold 1, and a switch reading
            // productListTypeMap[4] would take its case 1 branch. Reordering the enum moves the
            // slot but keeps the stored 1.
            productListTypeMap[ProductListType.FAV_STATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FOLLOWED_ARTISTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FAV_ALBUMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FAV_PLAYLISTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FAV_SONGS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FAV_VIDEOS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FAV_PODCAST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.MY_PLAYLISTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_STATIONS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_ARTISTS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_ALBUMS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_PLAYLISTS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_PODCASTS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_AUDIOBOOKS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TAGGED_USERS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers follow the order of these statements, not the enum's ordinals. Any
            // switch reading this table expects these exact numbers, so renumbering an existing
            // entry changes which branch that constant selects.
            productListTypeMap[ProductListType.TRENDING_STATIONS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TRENDING_ARTISTS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TRENDING_ALBUMS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TRENDING_PLAYLISTS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.USER_STATIONS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.USER_ARTISTS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.USER_ALBUMS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.USER_PODCASTS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.USER_AUDIOBOOKS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.SUGGESTED_STATIONS.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.RECOMMENDED_STATIONS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.RECOMMENDED_ARTISTS.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.RECOMMENDED_PLAYLISTS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ONBOARDING_TAG_PLAYLISTS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TRENDING_PLAYLISTS_BYTAGTYPE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.NEW_RELEASES.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.DISCOVER_BYTAG.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.STATION_FEATURE_ARTIST.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.STATION_SIMILAR.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_VIDEO.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_STATION.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_ALBUM.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_APPEAR_ON.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_SIMILAR.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_TRACKS.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ARTIST_LATEST.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.VIDEO_SIMILAR.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.PLAYLIST_TRACKS.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // Two entries can never overwrite each other, because distinct constants have distinct
            // ordinals and so each assignment writes its own index.
            productListTypeMap[ProductListType.MY_DOWNLOADS_SONGS.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.MY_DOWNLOADS_ALBUMS.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.MY_DOWNLOADS_STATIONS.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.MY_DOWNLOADS_PLAYLISTS.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.MY_DOWNLOADS_PODCASTS.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.MY_DOWNLOADS_AUDIOBOOKS.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.NEW_PODCASTS.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.TRENDING_PODCASTS.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.PODCASTS_HOSTS.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.HOST_PODCAST.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.HOST_EPISODE.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.PODCAST_SIMILAR.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.NEW_AUDIOBOOKS.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.AUDIOBOOK_AUTHORS.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.ALBUM_MORE_FROM_ARTIST.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.LIVEBROADCAST_LIVE.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.LIVEBROADCAST_UPCOMING.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.AUDIOBOOK_READING_NOW.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.FAV_AUDIOBOOKS.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.AUDIOBOOK_BOOKS_FINISHED.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            productListTypeMap[ProductListType.AUDIOBOOKS_BY_AUTHOR.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            // A new constant's entry added after this list would take the next unused number, 67,
            // which leaves every existing mapping unchanged.
            productListTypeMap[ProductListType.RECENT_STATION.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            // UNSUPPORTED gets a real case number, 66, like every other listed constant. It
            // therefore stays distinct from the 0 that marks a constant with no entry.
            productListTypeMap[ProductListType.UNSUPPORTED.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all 66 entries have been tried. As a static final field it is
        // assigned exactly once, here, during class initialization.
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = productListTypeMap;
        // Built the same way as the ProductListType table: sized by the loaded SortOption's
        // constant count, defaulting to 0, and numbered 1 to 16 in statement order.
        int[] sortOptionMap = new int[SortOption.values().length];
        // A missing SortOption constant raises NoSuchFieldError here and leaves only its own slot
        // at 0.
        try {
            sortOptionMap[SortOption.RECENTLY_ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.TRACK_TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.ARTIST_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.SERIES_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers restart at 1 because this is a separate table. The same number in the two
            // tables selects unrelated branches in different switches.
            sortOptionMap[SortOption.SINGER_NAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.ALBUM_TITLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.STORY_TITLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.MIX_TITLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.STATION_TITLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.PLAYLIST_TITLE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.CREATOR_NAME.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.PODCAST_TITLE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.HOST_NAME.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.AUDIOBOOK_NAME.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            sortOptionMap[SortOption.AUDIO_DRAMA_NAME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // Last label, 16. A further SortOption entry would take 17, so earlier numbers and the
            // branches keyed to them stay fixed.
            sortOptionMap[SortOption.AUTHOR_NAME.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Assigned after the ProductListType field, so both tables are complete once the static
        // initializer returns. Code that first touches either field triggers this initialization
        // and then sees finished arrays.
        $SwitchMap$com$galraro$data$download$model$SortOption = sortOptionMap;
    }
}
