/*
 * Shows one loading row whose frame is sized to wrap its content. All setup happens when the
 * holder is created, and binding does nothing.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.feed.receivers.ItemSizeViewHolder
import app.binding.LoadingBinding

class ActionHeaderAdapter (
        private val onBindCallback: ((LoadingBinding) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LoadingBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        binding.run {
            // The height is set before the callback so the callback can still change it, and the
            // layout is requested after both. The callback runs once per created holder, not on
            // each bind.
            return ItemSizeViewHolder(loadingFrame).apply {
                loadingFrame.layoutParams.height = WRAP_CONTENT
                onBindCallback?.invoke(binding)
                loadingFrame.requestLayout()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount() = 1

}
