package app.style

/** How the consent banner's first layer is laid out (PopupConfig: a popup at a position). */
abstract class ConsentStyle
