package panels

/** The expandable panel DelayedAction 19 reports its top edge and height to; no screen in this tree implements it. */
interface ExpandablePanel {
    val height: Int
    val onExpandedListener: (Int, Int) -> Unit

    fun getLocationOnScreen(location: IntArray)
}
