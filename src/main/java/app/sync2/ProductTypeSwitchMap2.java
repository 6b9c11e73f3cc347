/*
 * Builds once, at class load, a lookup from ProductType ordinal to case number: PODCAST gives 1,
 * AUDIOBOOK gives 2, and any other constant gives 0.
 */
package app.sync2;

import com.galraro.data.realm.model.ProductType;

/**
 * Maps {@link ProductType} ordinals to case indexes for switch statements.
 */
public abstract class ProductTypeSwitchMap2 {

    public static final int[] $SwitchMap$com$galraro$data$realm$model$ProductType;

    static {
        int[] is = new int[ProductType.values().length];
        // A constant missing at run time leaves its slot 0.
        try {
            is[ProductType.PODCAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ProductType.AUDIOBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$realm$model$ProductType = is;
    }
}
