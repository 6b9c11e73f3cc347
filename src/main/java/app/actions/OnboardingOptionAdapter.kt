/*
 * Shows a list of string options in a RecyclerView and marks the option equal to selectedItem by
 * making its image visible. setItems replaces the whole list, and each holder receives this
 * adapter and the shared click listener.
 */
package app.actions

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewUtils
import app.tour.ui.ActionDispatcher as OnItemClickListener

class OnboardingOptionAdapter(val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<OptionViewHolder>() {
    val items = ArrayList<String>()
    /**
     * Compared by plain string equality when rows are bound. Changing this value does not refresh
     * visible rows by itself.
     */
    var selectedItem = ""

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        (binding.secondView as TextView).text = item
        ViewUtils.setVisible(binding.firstView as ImageView, item == selectedItem, null, 6)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(this, ViewUtils.inflate(parent, 2131558680), onItemClickListener)

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        // A full refresh is used because the entire list is replaced.
        notifyDataSetChanged()
    }
}
