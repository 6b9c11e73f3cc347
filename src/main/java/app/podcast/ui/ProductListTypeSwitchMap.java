/*
 * Builds once, at class load, a lookup from ProductListType ordinal to case number: HOST_PODCAST
 * gives 1, HOST_EPISODE gives 2, and any other constant gives 0.
 */
package app.podcast.ui;

import com.galraro.data.productlist.model.ProductListType;

/**
 * Maps {@link ProductListType} ordinals to case indexes for switch statements.
 */
public abstract class ProductListTypeSwitchMap {

    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;

    static {
        int[] is = new int[ProductListType.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError, and catching it
        // leaves that slot 0.
        try {
            is[ProductListType.HOST_PODCAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductListType.HOST_EPISODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = is;
    }

}
