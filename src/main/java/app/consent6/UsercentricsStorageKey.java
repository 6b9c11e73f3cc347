/*
 * Maps each key constant to a fixed storage string, set once by the constructor. getText returns
 * that string unchanged, so every constant keeps one constant text.
 */
package app.consent6;

public enum UsercentricsStorageKey {
    CACHE_KEY("uc_cache"),
    CCPA_TIMESTAMP("uc_ccpa"),
    CMP_ID("CMP-ID"),
    CONSENTS_BUFFER("uc_consents_buffer"),
    SESSION_TIMESTAMP("uc_session_timestamp"),
    SETTINGS("uc_settings"),
    TCF("uc_tcf"),
    SESSION_BUFFER("uc_session_buffer"),
    USER_INTERACTION("uc_user_interaction");

    private final String text;

    UsercentricsStorageKey(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
