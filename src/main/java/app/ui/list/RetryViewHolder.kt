package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The retry row of [RetryAdapter]. */
class RetryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
