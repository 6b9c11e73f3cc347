package text

/** String helpers for the suffix the collapsed expandable text ends with. */
object StringUtils {

    /** The tail of [text] from the first [marker] on (its dots or ellipsis); empty when [marker] is absent. */
    fun extractSuffix(text: String, marker: String): String {
        val start = text.indexOf(marker)
        return if (start < 0) "" else text.substring(start)
    }
}
