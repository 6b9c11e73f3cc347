/*
 * Two-constant enum in which each constant carries an int: FIELD is 0 and RANGE is 1.
 */
package app.constants;

public enum ScaleMode {
    FIELD(0),
    RANGE(1);

    public static final ScaleModeCompanion Companion = new ScaleModeCompanion();
    private final int value;

    ScaleMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
