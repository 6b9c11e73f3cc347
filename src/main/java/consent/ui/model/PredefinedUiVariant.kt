package consent.ui.model

/** The layouts the consent layer can be shown in. */
enum class PredefinedUiVariant { FULL, SHEET, POPUP_BOTTOM, POPUP_CENTER }
