package dialogs

/** The options panel DelayedAction 5 refreshes; no screen in this tree implements it. */
interface OptionsPanel {
    fun refresh()
}
