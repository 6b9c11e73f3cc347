package views

/** The view DelayedAction 17 refreshes; no screen in this tree implements it. */
interface RefreshingView {
    fun refresh()
}
