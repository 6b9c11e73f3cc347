/*
 * Builds, once when the class loads, a table indexed by PlaylistType ordinal that gives VIDEO the
 * value 1, ALBUM 2 and every other constant 0.
 */
package app.sync2;

import com.galraro.data.playlist.model.PlaylistType;

public abstract class PlaylistTypeSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$playlist$model$PlaylistType;

    static {
        int[] switchMap = new int[PlaylistType.values().length];
        try {
            switchMap[PlaylistType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[PlaylistType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$playlist$model$PlaylistType = switchMap;
    }
}
