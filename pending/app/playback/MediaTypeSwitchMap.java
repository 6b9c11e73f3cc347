package app.playback;

import app.media.MediaType;

/**
 * Ordinal-to-case table for MediaType; entries run 1 to 11, and any constant not listed stays 0.
 */
public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$media$MediaType;

    static {
        // One slot per MediaType constant, so a lookup by ordinal() can't go out of bounds.
        int[] iArr = new int[MediaType.values().length];
        // Each entry has its own try so that one missing constant doesn't stop the rest from being
        // filled.
        try {
            iArr[MediaType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediaType.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MediaType.ARTIST_SHUFFLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MediaType.SONGS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[MediaType.AUDIOBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[MediaType.AUDIOBOOK_CHAPTER.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[MediaType.PODCAST.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[MediaType.EPISODE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[MediaType.AD.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[MediaType.EXTERNAL.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[MediaType.IDENTIFIER.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        $SwitchMap$app$media$MediaType = iArr;
    }
}
