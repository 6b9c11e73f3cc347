/*
 * Builds two fixed lookup tables at class load. One maps each MenuAction constant to a case number
 * from 1 to 37, and the other maps each ItemType constant to a case number from 1 to 14. Each
 * table is indexed by ordinal(), so a caller reads table[value.ordinal()] and gets the number
 * assigned below, or 0 for any constant not listed.
 */
package app.playlist.picker;

import app.passcode.MenuAction;
import app.model.ItemType;

public abstract class ActionSwitchMaps {
    /**
     * Indexed by MenuAction ordinal; it holds 1 for DOWNLOAD_TO_CLOUD through 37 for CREDITS, in
     * the order listed in the static block, and 0 elsewhere.
     */
    public static final int[] $SwitchMap$app$passcode$MenuAction;
    /**
     * Indexed by ItemType ordinal, not by any PasscodeDialog value; SONG maps to 1 and
     * PLAYLIST_VERIFIED_PUBLIC_OWNER maps to 14.
     */
    public static final int[] $SwitchMap$app$passcode$PasscodeDialog;

    static {
        // Sizing by values().length gives one slot for each constant present at run time, so every
        // later ordinal lookup stays in range and unlisted constants read 0.
        int[] actions = new int[MenuAction.values().length];
        // Each assignment has its own try. If a named constant is absent from the MenuAction
        // loaded at run time, the NoSuchFieldError leaves only that slot at 0, and the remaining
        // entries are still filled.
        try {
            // The case numbers do not depend on ordinals: if DOWNLOAD_TO_CLOUD had ordinal 5,
            // actions[5] would become 1, and a lookup for it would still yield 1.
            actions[MenuAction.DOWNLOAD_TO_CLOUD.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.SHARE.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.ADD_TO_COLLECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.REMOVE_FROM_COLLECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.FOLLOW.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.UNFOLLOW.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.ADD_TO_PLAYLIST.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.REMOVE_FROM_PLAYLIST.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.PLAY_NEXT.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.ADD_TO_QUEUE.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.REMOVE_FROM_QUEUE.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.SHOW_EPISODE_DESCRIPTION.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.MARK_AS_PLAYED.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.UNMARK_AS_PLAYED.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_ARTIST.ordinal()] = 15;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_SERIES.ordinal()] = 16;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_SINGER.ordinal()] = 17;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_AUTHOR.ordinal()] = 18;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_ALBUM.ordinal()] = 19;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_DJ.ordinal()] = 20;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_HOST.ordinal()] = 21;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.GO_TO_PODCAST.ordinal()] = 22;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.PLAY_VIDEO.ordinal()] = 23;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.CLEAR_VOTE.ordinal()] = 24;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.ADD_SONGS.ordinal()] = 25;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.ADD_STORIES.ordinal()] = 26;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.ADD_VIDEOS.ordinal()] = 27;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.CHANGE_PLAYLIST_NAME.ordinal()] = 28;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.REMOVE_PLAYLIST.ordinal()] = 29;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.MAKE_PUBLIC.ordinal()] = 30;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.MAKE_PRIVATE.ordinal()] = 31;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.DOWNLOAD.ordinal()] = 32;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.RE_SYNC_DOWNLOAD.ordinal()] = 33;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.REMOVE_DOWNLOAD.ordinal()] = 34;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.REMOVE_FROM_HISTORY.ordinal()] = 35;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.SET_PLAYBACK_SPEED.ordinal()] = 36;
        } catch (NoSuchFieldError e1) {}
        try {
            actions[MenuAction.CREDITS.ordinal()] = 37;
        } catch (NoSuchFieldError e1) {}
        // The field is assigned only after every slot is filled, so readers see the completed
        // table.
        $SwitchMap$app$passcode$MenuAction = actions;
        // Built the same way as the MenuAction table, with numbers 1 to 14 in the order listed,
        // and 0 for unlisted ItemType constants.
        int[] types = new int[ItemType.values().length];
        try {
            types[ItemType.SONG.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.ARTIST_SONG.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.ALBUM_SONG.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PLAYLIST_SONG.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.AUDIOBOOK_CHAPTER.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.EPISODE.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PODCAST_EPISODE.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PLAYLIST_PUBLIC.ordinal()] = 8;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PODCAST.ordinal()] = 9;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.ARTIST.ordinal()] = 10;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.MIX.ordinal()] = 11;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PLAYLIST_OWNER.ordinal()] = 12;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PLAYLIST_VERIFIED_OWNER.ordinal()] = 13;
        } catch (NoSuchFieldError e1) {}
        try {
            types[ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER.ordinal()] = 14;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$passcode$PasscodeDialog = types;
    }
}
