package consent.ui.model

/** The consent layer's buttons a tap reports: accept all, deny all (as a button or as the link), save, more, OK. */
enum class ButtonType {
    ACCEPT_ALL, DENY_ALL, DENY_ALL_LINK, SAVE, MORE, OK
}
