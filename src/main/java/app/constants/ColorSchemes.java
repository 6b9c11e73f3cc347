/*
 * Exposes FixedBitCodec.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class ColorSchemes {
    public static final FixedBitCodec Companion = FixedBitCodec.INSTANCE;
}
