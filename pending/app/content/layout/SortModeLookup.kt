package app.content.layout

/**
 * Null or unknown values fall back to STANDARD.
 */
fun PaddingStyle.Companion.fromValue(value: String?): PaddingStyle {
    value ?: return PaddingStyle.STANDARD
    return PaddingStyle.entries.find { it.value == value } ?: PaddingStyle.STANDARD
}
