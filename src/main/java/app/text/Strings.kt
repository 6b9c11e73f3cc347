package app.text

/** The string joins the compiled code names as calls: [first] followed by [second]. */
object Strings {
    @JvmStatic
    fun concat(first: Any?, second: String): String = "$first$second"
}
