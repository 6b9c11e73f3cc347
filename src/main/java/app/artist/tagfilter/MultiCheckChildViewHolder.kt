package app.artist.tagfilter

import android.view.View

/**
 * A checkable child row of an expandable tag group, as SuspendDispatchLambda kind 9 taps its check box:
 * no screen in this tree builds it (its holder class is held out).
 */
interface MultiCheckChildViewHolder {
    /** The row's views: no screen in this tree builds it. */
    val binding: RowViews

    /** The row's check box: no screen in this tree builds it. */
    interface RowViews {
        val checkBox: View
    }
}
