package app.helpers

/**
 * Suffixes of a shortened count by its groups of three digits beyond the first: thousands,
 * millions, billions, trillions ("1234567" gives "1" and "M").
 */
val ViewUtils.abbreviations: Array<String>
    get() = COUNT_ABBREVIATIONS

private val COUNT_ABBREVIATIONS = arrayOf("", "K", "M", "B", "T")
