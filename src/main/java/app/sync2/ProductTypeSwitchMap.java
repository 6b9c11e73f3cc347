/*
 * Builds, once when the class loads, a table indexed by ProductType ordinal: ALBUM 1, PLAYLIST 2,
 * STATION 3, PODCAST 4, AUDIOBOOK 5, and every other constant 0.
 */
package app.sync2;

import com.galraro.data.realm.model.ProductType;

public abstract class ProductTypeSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$realm$model$ProductType;

    static {
        int[] switchMap = new int[ProductType.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant is caught and the
        // remaining entries are still filled.
        try {
            switchMap[ProductType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.STATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.PODCAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.AUDIOBOOK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$realm$model$ProductType = switchMap;
    }
}
