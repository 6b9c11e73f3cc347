/*
 * Linear layout manager for TV lists that keeps one extra pixel laid out beyond each edge. When
 * the default focus search lands on a new item, it returns the view inside that item with the
 * focused view's id, so focus stays on the same control from item to item. onInterceptFocusSearch
 * leaves every search to the default logic by returning null.
 */
package com.galraro.presentation.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layout.ChildViewIterable

/**
 * Helper [LinearLayoutManager] implementation for TV lists to handle focus search.
 */
open class TvListLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    final override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Reserve a minimal extra layout space on both sides
        extraLayoutSpace[0] = 1
        extraLayoutSpace[1] = 1
    }

    // Prefer the view inside the found item that has the same id as the focused view
    final override fun onFocusSearchFailed(focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
        return super.onFocusSearchFailed(focused, direction, recycler, state)?.let { view ->
            if (view is ViewGroup) view.findViewById(focused.id) ?: view else view
        }
    }

    final override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val root = findRecyclerRoot(focused)
        val focusedPosition = getPosition(root)
        val children = ChildViewIterable(root, 0).filter { it.isFocusable }.toList()
        val focusIsBeginOrEndOfChildList = when (direction) {
            View.FOCUS_RIGHT -> focused == children.lastOrNull()
            View.FOCUS_LEFT -> focused == children.firstOrNull()
            else -> true
        }
        val continueWithUnderlyingLogic: Boolean
        if (!focusIsBeginOrEndOfChildList) {
            continueWithUnderlyingLogic = true
        } else if ((orientation == HORIZONTAL || focusedPosition == 0) && direction == View.FOCUS_UP) {
            continueWithUnderlyingLogic = true
        } else if ((orientation == HORIZONTAL || focusedPosition == itemCount - 1) && direction == View.FOCUS_DOWN) {
            continueWithUnderlyingLogic = true
        } else if ((orientation == VERTICAL || focusedPosition == 0) && direction == View.FOCUS_LEFT) {
            continueWithUnderlyingLogic = true
        } else if ((orientation == VERTICAL || focusedPosition == itemCount - 1) && direction == View.FOCUS_RIGHT) {
            continueWithUnderlyingLogic = true
        } else {
            continueWithUnderlyingLogic = false
        }
        // The default focus search handles every case
        return null
    }

    companion object {
        /**
         * Climbs parents to the view directly under a RecyclerView; the view must sit inside a
         * RecyclerView, or the climb reaches a parent that isn't a View and the cast throws.
         */
        fun findRecyclerRoot(view: View): View = when {
            view.parent is RecyclerView -> view
            else -> findRecyclerRoot(view.parent as View)
        }
    }
}
