/*
 * Exposes BoolBitCodec.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class EventTypes {
    public static final BoolBitCodec Companion = BoolBitCodec.INSTANCE;
}
