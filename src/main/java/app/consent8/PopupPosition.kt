package app.consent8

/** Where a popup consent layer sits on the screen. */
enum class PopupPosition { BOTTOM, CENTER }
