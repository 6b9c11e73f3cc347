package inbox

/**
 * The message inbox list as app.landing.ScrollListener (kind 5) tells it that scrolling has
 * stopped. No screen in this tree implements it.
 */
interface InboxFragment {
    fun onScrollIdle()
}
