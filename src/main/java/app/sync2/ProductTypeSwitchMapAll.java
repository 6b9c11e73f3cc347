/*
 * Builds, once when the class loads, a second ProductType ordinal table that adds SONGS as 1 and
 * shifts the rest: ALBUM 2, STATION 3, PLAYLIST 4, PODCAST 5, AUDIOBOOK 6, others 0.
 */
package app.sync2;

import com.galraro.data.realm.model.ProductType;

public abstract class ProductTypeSwitchMapAll {
    public static final int[] $SwitchMap$com$galraro$data$realm$model$ProductType;

    static {
        // The numbering differs from ProductTypeSwitchMap (there ALBUM is 1, here 2), so the two
        // tables cannot stand in for each other.
        int[] switchMap = new int[ProductType.values().length];
        try {
            switchMap[ProductType.SONGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.ALBUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.STATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.PLAYLIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.PODCAST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ProductType.AUDIOBOOK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$realm$model$ProductType = switchMap;
    }
}
