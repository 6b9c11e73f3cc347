package app.dispatch2

import androidx.recyclerview.widget.RecyclerView

/** The base of the app's list adapters: a RecyclerView adapter over its own kind of view holder. */
abstract class RecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
