/*
 * Holds two lookup tables that turn enum ordinals into case numbers starting at 1, one for
 * CarouselType and one for CarouselPageIndicatorAlignment. Both are filled once in the static
 * initializer. Constants that are not listed keep 0. A listed constant that is missing at run time
 * throws NoSuchFieldError; the error is caught, so only that slot stays 0 and the remaining
 * entries are still filled.
 */
package app.landing;

import com.galraro.data.page.model.CarouselPageIndicatorAlignment;
import com.galraro.data.page.model.CarouselType;

public abstract class CarouselSwitchMap {
    /**
     * Indexed by CarouselType.ordinal(), in the order assigned below: SQUARE_PADDED gives 1 and
     * FULL_SCREEN gives 8. A switch on the result therefore does not depend on the order in which
     * the enum declares its constants.
     */
    public static final int[] $SwitchMap$com$galraro$data$page$model$CarouselType;
    /**
     * Indexed by CarouselPageIndicatorAlignment.ordinal(): LEFT gives 1, CENTER 2 and RIGHT 3.
     */
    public static final int[] $SwitchMap$com$galraro$data$page$model$CarouselPageIndicatorAlignment;

    static {
        // Sized from values(), so every ordinal has a slot, including constants that get no case
        // number.
        int[] iArr = new int[CarouselType.values().length];
        try {
            iArr[CarouselType.SQUARE_PADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CarouselType.WIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CarouselType.SECONDARY_LAYOUT_WIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[CarouselType.WIDE_PADDED.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[CarouselType.SECONDARY_LAYOUT_PADDED.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[CarouselType.WIDE_PADDED_EDGE_PREVIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[CarouselType.SECONDARY_LAYOUT_PADDED_EDGE_PREVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[CarouselType.FULL_SCREEN.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        $SwitchMap$com$galraro$data$page$model$CarouselType = iArr;
        int[] iArr2 = new int[CarouselPageIndicatorAlignment.values().length];
        try {
            iArr2[CarouselPageIndicatorAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e9) {
        }
        try {
            iArr2[CarouselPageIndicatorAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr2[CarouselPageIndicatorAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e11) {
        }
        $SwitchMap$com$galraro$data$page$model$CarouselPageIndicatorAlignment = iArr2;
    }
}
