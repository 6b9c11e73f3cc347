package app.image

/** Thumbor's horizontal/vertical alignment segment; the name, lower-cased, is the URL segment. */
enum class ImagePosition {
    LEFT,
    CENTER,
    RIGHT,
    TOP,
    MIDDLE,
    BOTTOM,
}
