/*
 * Exposes BitfieldCodec.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class TextStyles {
    public static final BitfieldCodec Companion = BitfieldCodec.INSTANCE;
}
