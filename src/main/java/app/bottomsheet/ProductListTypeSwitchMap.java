/*
 * Maps ProductListType ordinals to case numbers, FAV_SONGS to 1 and FAV_VIDEOS to 2, leaving every
 * other constant at 0; each entry catches its own NoSuchFieldError.
 */
package app.bottomsheet;

import com.galraro.data.productlist.model.ProductListType;

public abstract class ProductListTypeSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;

    static {
        int[] iArr = new int[ProductListType.values().length];
        try {
            iArr[ProductListType.FAV_SONGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ProductListType.FAV_VIDEOS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = iArr;
    }
}
