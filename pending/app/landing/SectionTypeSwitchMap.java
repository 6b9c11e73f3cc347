package app.landing;

import app.content.SectionItemType;

/**
 * Numbered in declaration-like order from STATION to AUDIOBOOK; any constant not listed here reads
 * 0.
 */
public abstract class SectionTypeSwitchMap {
    public static final int[] $SwitchMap$app$content$SectionItemType;

    static {
        int[] iArr = new int[SectionItemType.values().length];
        try {
            iArr[SectionItemType.STATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SectionItemType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[SectionItemType.ARTIST.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[SectionItemType.PLAYLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[SectionItemType.TRACK.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[SectionItemType.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[SectionItemType.PODCAST.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[SectionItemType.AUDIOBOOK.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        $SwitchMap$app$content$SectionItemType = iArr;
    }
}
