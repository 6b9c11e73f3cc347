/*
 * Backs two kinds of selectable list with one adapter, chosen by which constructor runs. Type 0
 * shows the numbers 10 to 110 as chips, and type 1 shows strings that callers put into list. Both
 * kinds read selectedPosition to mark one row: the numeric list starts with none marked (-1), and
 * the string list with row 0. The constructor also fixes the dispatcher's type, which
 * onCreateViewHolder casts back to build the matching holder.
 */
package app.actions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ItemViewHolder
import app.helpers.ViewUtils
import app.options.OptionClickListener
import app.tour.ui.ActionDispatcher
import androidx.core.content.ContextCompat

class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @JvmField
    val type: Int
    @JvmField
    val dispatcher: Function1<*, *>
    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    val list: ArrayList<Any>

    constructor(dispatcher: ActionDispatcher) : super() {
        type = 0
        this.dispatcher = dispatcher
        selectedPosition = -1
        // The range is inclusive, so it gives 101 entries: position 0 holds 10 and position 100
        // holds 110.
        val ranges = listOf(10..110)
        val values = ArrayList<Any>()
        for (range in ranges) {
            values.addAll(range)
        }
        list = values
    }

    constructor(dispatcher: OptionClickListener) : super() {
        type = 1
        this.dispatcher = dispatcher
        // The string list starts empty and selectedPosition keeps its initial 0, so the first
        // string added shows as selected.
        list = ArrayList()
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> list.size
            else -> list.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val chipHolder = holder as ChipViewHolder
                val value = (list[position] as Number).toInt()
                val binding = chipHolder.binding
                // Only the row whose position equals selectedPosition is marked; with -1 no chip
                // is.
                binding.textView.isSelected = position == selectedPosition
                binding.textView.text = value.toString()
            }
            else -> {
                val optionHolder = holder as ItemViewHolder
                // Entries must be Strings here; anything else in list fails this cast.
                val title = list[position] as String
                val selected = position == selectedPosition
                // The holder gets its position as selectionState on every bind, so it always
                // reflects the row it last showed.
                optionHolder.selectionState = position
                val binding = optionHolder.binding
                (binding.title as TextView).text = title
                (binding.checkIcon as ImageView).visibility = if (selected) View.VISIBLE else View.GONE
                (binding.title as TextView).setTextColor(
                    ContextCompat.getColor(
                        (binding.container as ConstraintLayout).context,
                        if (selected) 2131100852 else 2131100868
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (type) {
            0 -> {
                val item = ViewUtils.inflate(parent, 2131558586)
                // The cast succeeds because only the ActionDispatcher constructor sets type 0.
                return ChipViewHolder(this, item, dispatcher as ActionDispatcher)
            }
            else -> {
                val item = ViewUtils.inflate(parent, 2131558598)
                return ItemViewHolder(item, dispatcher as OptionClickListener)
            }
        }
    }
}
