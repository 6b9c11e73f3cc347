/*
 * Lists OptionType values as one-line rows, one per item. setItems swaps the whole list and
 * redraws every row, and each click passes that row's option to onOptionClick.
 */
package app.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.OptionType

/** The rows of a product's options sheet, one per option; a tap hands the option to [onOptionClick]. */
class BottomSheetOptionsAdapter(
    options: List<OptionType>,
    val onOptionClick: (Any?) -> Any?
) : RecyclerView.Adapter<BottomSheetOptionsAdapter.OptionHolder>() {

    /**
     * A copy of the constructor's list, so later changes to the caller's list don't reach the
     * rows.
     */
    val items = ArrayList(options)

    fun setItems(options: List<OptionType>) {
        items.clear()
        items.addAll(options)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = items[position]
        // An option with no label leaves the row's text as it was, so a recycled row keeps its
        // previous label.
        option.resLabel?.let { holder.label.setText(it) }
        // A disabled clear-vote row is shown but does nothing.
        holder.itemView.isEnabled = option != OptionType.CLEAR_VOTE_DISABLED
        holder.itemView.setOnClickListener { onOptionClick(option) }
    }

    class OptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(android.R.id.text1)
    }
}
