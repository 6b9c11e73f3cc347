package app.helpers

import android.app.Dialog
import android.view.View
import android.widget.TextView

/**
 * A sheet's title row: [titleView] shows only when [showTitle]; leaving the sheet with back runs
 * [onClose]. The trailing [mask] is the default-argument mask compiled callers pass; it is ignored.
 */
@Suppress("UNUSED_PARAMETER")
fun Dialog.setupToolbar(titleView: TextView, showTitle: Boolean, onClose: () -> Unit, mask: Int) {
    titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
    setOnCancelListener { onClose() }
}
