/*
 * Builds four lookup tables that turn enum constants into small case numbers. Each table is an int
 * array sized to its enum's values() and indexed by ordinal. Listed constants get consecutive
 * numbers starting at 1 in the order shown, and any unlisted constant stays 0. Each entry is set
 * inside its own try, so a NoSuchFieldError for one constant skips only that slot and the rest of
 * the table still fills.
 */
package app.bottomsheet;

import app.model.OptionType;
import app.model.CollectionState;
import app.model.AvailabilityState;
import app.model.ItemType;

public abstract class NavigationSwitchMaps {
    /**
     * Indexed by OptionType ordinal: the six GO_TO_ options map to 1 through 6, with GO_TO_ARTIST
     * 1 and GO_TO_PODCAST 6.
     */
    public static final int[] $SwitchMap$menu$ActionType;
    /**
     * Indexed by ItemType ordinal: twenty-six item kinds map to 1 through 26, for example MIX to
     * 1, SONG to 11 and PODCAST_EPISODE to 26.
     */
    public static final int[] $SwitchMap$menu$MenuType;
    /**
     * Indexed by CollectionState ordinal: PENDING_UPDATE 1, NONE 2, IN_COLLECTION 3,
     * NOT_IN_COLLECTION 4.
     */
    public static final int[] $SwitchMap$menu$CollectionState;
    /**
     * Indexed by AvailabilityState ordinal; only READY is listed, so READY gives 1 and every other
     * state gives 0.
     */
    public static final int[] $SwitchMap$menu$LoadState;

    static {
        int[] actions = new int[OptionType.values().length];
        try {
            actions[OptionType.GO_TO_ARTIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[OptionType.GO_TO_SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[OptionType.GO_TO_SINGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actions[OptionType.GO_TO_ALBUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            actions[OptionType.GO_TO_HOST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            actions[OptionType.GO_TO_PODCAST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Each table is assigned to its static field only after all its entries are set, inside
        // this single class initializer.
        $SwitchMap$menu$ActionType = actions;
        // The array length comes from ItemType.values(), so every ordinal has a slot even for
        // kinds not listed below.
        int[] types = new int[ItemType.values().length];
        try {
            types[ItemType.MIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.ARTIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.AUDIOBOOK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.AUDIOBOOK_CHAPTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.ALBUM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST_PUBLIC.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST_OWNER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST_VERIFIED_OWNER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.SONG.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.ARTIST_SONG.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.ALBUM_SONG.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST_SONG.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.SONG_PLAYER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.SONG_QUEUE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.VIDEO.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PLAYLIST_VIDEO.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.BASIC_VIDEO_PLAYER.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PREMIUM_VIDEO_PLAYER.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.VIDEO_QUEUE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PROFILE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PODCAST.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.EPISODE_DESCRIPTION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.EPISODE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            types[ItemType.PODCAST_EPISODE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$menu$MenuType = types;
        int[] states = new int[CollectionState.values().length];
        try {
            states[CollectionState.PENDING_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[CollectionState.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[CollectionState.IN_COLLECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[CollectionState.NOT_IN_COLLECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$menu$CollectionState = states;
        int[] loadStates = new int[AvailabilityState.values().length];
        try {
            loadStates[AvailabilityState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$menu$LoadState = loadStates;
    }
}
