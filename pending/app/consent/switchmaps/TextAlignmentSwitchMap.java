/*
 * Maps each TextAlignmentType ordinal to an int case: LEFT 1, CENTER 2, RIGHT 3. A constant absent
 * at runtime is skipped through the caught NoSuchFieldError, which leaves its slot at 0.
 */
package app.consent.switchmaps;

import app.layout.TextAlignmentType;

public abstract class TextAlignmentSwitchMap {
    public static final int[] $SwitchMap$app$layout$TextAlignmentType;

    static {
        int[] iArr = new int[TextAlignmentType.values().length];
        try {
            iArr[TextAlignmentType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TextAlignmentType.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TextAlignmentType.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$layout$TextAlignmentType = iArr;
    }
}
