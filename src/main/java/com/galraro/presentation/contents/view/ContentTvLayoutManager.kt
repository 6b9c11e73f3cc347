/*
 * Lays out the content list linearly and changes only focus movement at the list's two ends. It
 * keeps no state beyond what LinearLayoutManager already holds.
 */
package com.galraro.presentation.contents.view

import adapter.TvListAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager

class ContentTvLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val adapter = recyclerView?.adapter

        if (adapter is TvListAdapter) {
        }
    }

    // Keeps the focus on the last item when moving right and on the first item when moving left
    override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
        val focusedPosition = getPosition(focused)

        return if ((
                        focusedPosition == itemCount - 1 &&
                                direction == View.FOCUS_RIGHT
                        ) ||
            (
                    focusedPosition == 0 &&
                            direction == View.FOCUS_LEFT
                    )
        ) {
            // Returning the focused view ends the search there. For example, with 5 items,
            // position 4 with FOCUS_RIGHT stays on item 4.
            focused
        } else {
            // Null lets the default focus search choose the next view.
            null
        }
    }

}
