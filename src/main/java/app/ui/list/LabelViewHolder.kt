package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelRowBinding
import app.helpers.onClick

/** A label row; its action button runs [action] when one was given. */
class LabelViewHolder(val binding: LabelRowBinding, action: (() -> Any?)?) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.actionButton.onClick { action?.invoke() }
    }
}
