/*
 * Builds a table at class load from each MediaContentType ordinal to a case number from 1 to 11,
 * in the order listed below, and publishes it in the static array. Each slot is set in its own try
 * block, so a constant missing at runtime keeps 0, which matches no numbered case.
 */
package app.playback;

import app.dranera.MediaContentType;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$media$MediaType;

    static {
        // Indexed by MediaContentType ordinals whatever the field's name; for example, AD maps to
        // 9 and IDENTIFIER to 11.
        int[] iArr = new int[MediaContentType.values().length];
        try {
            iArr[MediaContentType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediaContentType.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MediaContentType.ARTIST_SHUFFLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MediaContentType.SONGS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[MediaContentType.AUDIOBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[MediaContentType.AUDIOBOOK_CHAPTER.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[MediaContentType.PODCAST.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[MediaContentType.EPISODE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[MediaContentType.AD.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[MediaContentType.EXTERNAL.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr[MediaContentType.IDENTIFIER.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        $SwitchMap$app$media$MediaType = iArr;
    }
}
