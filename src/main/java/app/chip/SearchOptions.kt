package app.chip

/** A view's padding on each side, as kept before window insets are added to it. */
class SearchOptions(
    @JvmField var start: Int,
    @JvmField var top: Int,
    @JvmField var end: Int,
    @JvmField var bottom: Int,
)
