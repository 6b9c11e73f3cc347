/*
 * Maps each TraversalDirection ordinal to a case number, TOP_DOWN to 1 and BOTTOM_UP to 2, for
 * switch dispatch; a missing constant is caught and its slot stays 0.
 */
package app.filewalk;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$app$filewalk$TraversalDirection;

    static {
        int[] is = new int[TraversalDirection.values().length];
        try {
            is[TraversalDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TraversalDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filewalk$TraversalDirection = is;
    }
}
