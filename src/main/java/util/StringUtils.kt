package util

/** Message building for the page-transform error of the tour pager (TourPageChangeListener). */
object StringUtils {
    /** "[prefix][index][middle][count][suffix]", e.g. "... at pos 2/4 while transforming pages". */
    @JvmStatic
    fun format(index: Int, count: Int, prefix: String, middle: String, suffix: String): String =
        prefix + index + middle + count + suffix
}
