package app.common

import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder's action run once a view of the row is shown; [kind] selects it. Kind 29 is handed
 * by the similar podcasts row for its footer, which it only ever hides (setVisible(false, ...)
 * runs no action), so no kind is settled here and each throws as the kinds the code never builds.
 */
class HolderAction(val holder: RecyclerView.ViewHolder, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw IllegalArgumentException(kind.toString())
}
