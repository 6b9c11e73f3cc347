package app.intent;

import com.galraro.data.productlist.model.ProductListType;

/**
 * The tag screen's list titles by ProductListType ordinal (ProductIntentFactory kind 0): TAGGED_ALBUMS
 * gives 3, the top-albums title; every other type stays 0 and gets no title.
 */
public abstract class TagProductListMap {
    public static final int[] $SwitchMap$com$galraro$data$productlist$model$ProductListType;

    static {
        int[] map = new int[ProductListType.values().length];
        try {
            map[ProductListType.TAGGED_ALBUMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$productlist$model$ProductListType = map;
    }
}
