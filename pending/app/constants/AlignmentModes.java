package app.constants;

public abstract class AlignmentModes {
    /**
     * Shared single builder instance, created when the class is first loaded.
     */
    public static final PurposeMapBuilder Companion = new PurposeMapBuilder();
}
