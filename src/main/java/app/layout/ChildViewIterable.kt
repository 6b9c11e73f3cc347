/*
 * Exposes a view's direct children as a sequence, which is empty for a non-group view. Kind 0 uses
 * the androidx iterator, and other kinds use ChildViewIterator.
 */
package app.layout

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

class ChildViewIterable(
    private val view: View,
    private val kind: Int,
) : Sequence<View> {

    override fun iterator(): Iterator<View> {
        return when (kind) {
            0 -> if (view is ViewGroup) view.iterator() else emptyList<View>().iterator()
            else -> if (view is ViewGroup) ChildViewIterator(view) else emptyList<View>().iterator()
        }
    }
}
