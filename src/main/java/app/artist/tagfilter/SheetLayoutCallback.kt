package app.artist.tagfilter

/**
 * An end-of-animation step of the tag filter sheet, as EditProfileOptionHandler kind 3 builds it
 * (kind 1); no screen in this tree builds that kind, so no kind's behaviour is known and every
 * kind is refused.
 */
class SheetLayoutCallback(private val sheet: FilterBottomSheet, private val kind: Int) : () -> Unit {
    override fun invoke() {
        throw IllegalArgumentException(kind.toString())
    }
}
