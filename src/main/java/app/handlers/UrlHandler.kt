package app.handlers

/** What takes a URL string for [app.network2.UrlResolver]. No screen in this tree implements it. */
interface UrlHandler {
    fun handleUrl(url: String): Any?

    fun openUrl(url: String): Any?
}
