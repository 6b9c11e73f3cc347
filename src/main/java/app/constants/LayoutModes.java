/*
 * Exposes LanguageDecoder.INSTANCE through the static Companion field.
 */
package app.constants;

public abstract class LayoutModes {
    public static final LanguageDecoder Companion = LanguageDecoder.INSTANCE;
}
