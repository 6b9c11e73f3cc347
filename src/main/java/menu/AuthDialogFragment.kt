package menu

/** Told about menu entries: whether one is to be left alone, and when one is left. */
interface AuthDialogFragment {
    fun shouldIgnore(item: MenuItemRef): Boolean

    fun onDisconnect(item: MenuItemRef, selected: Boolean)
}
