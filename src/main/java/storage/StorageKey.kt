package storage

/** The keys under which the consent SDK keeps its state in the app's preferences. */
enum class StorageKey(val text: String) {
    SETTINGS("uc_settings"),
    TCF("uc_tcf"),
    CONSENTS_BUFFER("uc_consents_buffer"),
    SESSION_BUFFER("uc_session_buffer"),
    SESSION_TIMESTAMP("uc_session_timestamp"),
    CCPA_TIMESTAMP("uc_ccpa_timestamp_millis"),
    UI_VARIANT("uc_ui_variant"),
    USER_ACTION_REQUIRED("uc_user_action_required"),
    STORAGE_VERSION("uc_storage_version"),
}
