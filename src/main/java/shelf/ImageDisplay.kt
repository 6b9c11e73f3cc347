package shelf

/** How a content page's image row is laid out: across the whole width, or inset by the side margins. */
enum class ImageDisplay {
    FULLWIDTH,
    INSET;

    companion object {
        /** The display named by an item's "ImageDisplay" option; full width when it names none. */
        @JvmStatic
        fun fromValue(value: String?): ImageDisplay =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: FULLWIDTH
    }
}
