/*
 * Exposes BitStringCodec.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class ShapeKinds {
    public static final BitStringCodec Companion = BitStringCodec.INSTANCE;
}
