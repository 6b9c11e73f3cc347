package app.constants;

public abstract class AlignmentModes {
    /**
     * The shared builder, the Kotlin object's single instance.
     */
    public static final PurposeMapBuilder Companion = PurposeMapBuilder.INSTANCE;
}
