/*
 * Maps MediaType ordinals to case numbers for four constants only: ALBUM 1, ARTIST 2, PLAYLIST 3,
 * TRACK 4. STATION, VIDEO and PODCAST keep 0, as does any listed constant missing at run time,
 * whose NoSuchFieldError is caught.
 */
package app.landing;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$landing$MediaType;

    static {
        int[] iArr = new int[MediaType.values().length];
        try {
            iArr[MediaType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.ARTIST.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[MediaType.PLAYLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[MediaType.TRACK.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $SwitchMap$app$landing$MediaType = iArr;
    }
}
