package app.util

import androidx.recyclerview.widget.RecyclerView

/** Adds [decoration] to the list. */
fun RecyclerView.applyDecoration(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
