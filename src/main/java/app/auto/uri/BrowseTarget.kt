package app.auto.uri

/** The screen an Android Auto browse link opens, written as the link's product_screen key. */
enum class BrowseTarget(val key: String) {
    ARTIST("artist"),
    ALBUM("album"),
    PLAYLIST("playlist"),
    CONTENT("content"),
    TAG("tag")
}
