/*
 * Backs a RecyclerView of selectable numbers from 40 to 200 in steps of 10, one item per value,
 * where a position maps to step times position plus minValue. Callers pass values, not positions,
 * to the set methods. Those methods convert the value to an index, clear a selection that falls
 * outside the new bounds and ask the list to rebind. Items outside minIndex..maxIndex are drawn
 * dimmed and are not clickable.
 */
package app.search.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.RecyclerAdapter
import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.style.TextStyles
import com.galraro.R

class NumberRangeAdapter(private val clickListener: ResultCallback) :
    RecyclerAdapter<RecyclerView.ViewHolder>() {

    val minValue = 40;
    private val maxValue = 200;
    val step = 10;

    var selectedIndex: Int = -1
    /**
     * These start values let every position pass the range check until a bound is set.
     */
    var minIndex: Int = -1
    private var maxIndex: Int = Int.MAX_VALUE

    override fun getItemCount(): Int {
        // (200 - 40) / 10 + 1 gives 17 items, covering 40 through 200 inclusive.
        return (maxValue - minValue) / step + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SearchItemViewHolder.
        val binding = (holder as SearchItemViewHolder).binding
        if (position == selectedIndex) {
            binding.errorText.setBackgroundResource(R.drawable.bg_number_range_selected)
            TextStyles.setTextColorResource(binding.errorText, R.color.number_range_selected_text)
        } else {
            binding.errorText.setBackgroundResource(R.drawable.bg_number_range_unselected)
            TextStyles.setTextColorResource(binding.errorText, R.color.number_range_unselected_text)
        }
        binding.errorText.text = (step * position + minValue).toString()

        // Values outside the allowed range are dimmed and cannot be clicked
        val isInRange = position <= maxIndex && minIndex <= position
        binding.rootView.alpha = if (isInRange) 1.0f else 0.5f
        binding.rootView.isClickable = isInRange
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflate(parent, R.layout.item_bpm)

        return SearchItemViewHolder(this, view, clickListener)
    }

    fun getSelectedValue(): Int? {
        return if (selectedIndex == -1) null else selectedIndex * step + minValue
    }

    fun setMaxPosition(position: Int) {
        // The bound is exclusive: a value of 120 gives 80 / 10 - 1 = 7, so 110 is the highest
        // enabled value.
        maxIndex = (position - minValue) / step - 1
        if (selectedIndex > maxIndex) selectedIndex = -1
        notifyDataSetChanged()
    }

    fun setMinPosition(position: Int) {
        // Also exclusive: a value of 80 gives 40 / 10 + 1 = 5, so 90 is the lowest enabled value.
        minIndex = (position - minValue) / step + 1
        if (selectedIndex < minIndex) selectedIndex = -1
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val oldIndex = selectedIndex
        selectedIndex = (position - minValue) / step

        // With no prior selection only the new item is rebound; otherwise the old and new items
        // are both redrawn so their backgrounds swap.
        if (oldIndex == -1) {
            notifyItemChanged(selectedIndex)
        } else {
            notifyItemChanged(oldIndex)
            notifyItemChanged(selectedIndex)
        }
    }
}
