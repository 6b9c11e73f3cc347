package app.artist.tagfilter

import android.view.View

/**
 * A tag group's header row, whose separator the tag filter shows (ViewBindingFunction kind 24); no
 * screen in this tree implements it.
 */
interface GroupViewHolder {
    val binding: Binding

    /** The header row's views that step reads. */
    interface Binding {
        val separator: View
    }
}
