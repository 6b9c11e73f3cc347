/*
 * Walks a ViewGroup's children by index, recording the child count when the iterator is created.
 */
package app.layout

import android.view.View
import android.view.ViewGroup
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class ChildViewIterator(
    private val view: ViewGroup,
) : Iterator<View> {

    private val childCount = view.childCount
    private var index = 0

    override fun hasNext(): Boolean {
        // If the child count has changed since construction, iteration stops with a
        // ConcurrentModificationException, and this check also runs between next calls.
        if (childCount != view.childCount) throw ConcurrentModificationException()
        return index < childCount
    }

    override fun next(): View {
        if (!hasNext()) throw NoSuchElementException()
        return view.getChildAt(index++)
    }
}
