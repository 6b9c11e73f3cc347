/*
 * Maps each CarouselPageIndicatorAlignment ordinal to a code: LEFT 1, CENTER 2, RIGHT 3, and any
 * other constant 0.
 */
package tv.home.view;

import com.galraro.data.page.model.CarouselPageIndicatorAlignment;

public abstract class PageIndicatorAlignmentMap {
    public static final int[] alignmentInParent;

    static {
        int[] iArr = new int[CarouselPageIndicatorAlignment.values().length];
        // Each entry is guarded separately, so a constant missing at run time leaves its slot at 0
        // without stopping the others.
        try {
            iArr[CarouselPageIndicatorAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CarouselPageIndicatorAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CarouselPageIndicatorAlignment.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        alignmentInParent = iArr;
    }
}
