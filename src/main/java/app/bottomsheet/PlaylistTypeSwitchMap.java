/*
 * Maps PlaylistType ordinals to case numbers: VIDEO 1, ALBUM 2, SONG 3 and any other type 0; a
 * NoSuchFieldError for one constant skips only that entry.
 */
package app.bottomsheet;

import com.galraro.data.playlist.model.PlaylistType;

public abstract class PlaylistTypeSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$playlist$model$PlaylistType;

    static {
        int[] iArr = new int[PlaylistType.values().length];
        try {
            iArr[PlaylistType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaylistType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaylistType.SONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$playlist$model$PlaylistType = iArr;
    }
}
