package util

/** Static helpers of the app's views. */
object ViewHelpers {
    /** A product's tile path: its id followed by the path of its type, e.g. 12 and "/stations/" give "12/stations/". */
    @JvmStatic
    fun concat(id: Int, path: String): String = "$id$path"
}
