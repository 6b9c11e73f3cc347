/*
 * Maps ContentType ordinals to case numbers that follow declaration order, STATION 1 through
 * AUDIOBOOK 8, so each entry equals its ordinal plus one while the enum keeps its current order.
 * The table is built once in the static initializer, and a constant missing at run time is caught
 * and left at 0.
 */
package app.landing;

public abstract class SectionTypeSwitchMap {
    public static final int[] $SwitchMap$app$content$SectionItemType;

    static {
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[ContentType.STATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ContentType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ContentType.ARTIST.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[ContentType.PLAYLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[ContentType.TRACK.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[ContentType.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[ContentType.PODCAST.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[ContentType.AUDIOBOOK.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        $SwitchMap$app$content$SectionItemType = iArr;
    }
}
