package app.dispatch6

import androidx.recyclerview.widget.RecyclerView

/** Proxy to the layout manager of the carousel's recycler view. */
class ChipGroupHolder(@JvmField val target: RecyclerView.LayoutManager)
