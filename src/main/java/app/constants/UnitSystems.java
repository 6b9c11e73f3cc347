/*
 * Exposes VectorCodec.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class UnitSystems {
    public static final VectorCodec Companion = VectorCodec.INSTANCE;
}
