/*
 * Builds, once at class load, a table indexed by ProductListType ordinal that gives 1 for
 * FAV_SONGS, 2 for FAV_VIDEOS and 0 for every other constant.
 */
package app.playlist.picker;

import com.galraro.data.productlist.model.ProductListType;

public abstract class ProductListSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;

    static {
        int[] map = new int[ProductListType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught and leaves its
        // slot at 0.
        try {
            map[ProductListType.FAV_SONGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ProductListType.FAV_VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = map;
    }
}
