package com.galraro.presentation.search.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.data.search.model.SearchCategory
import com.google.android.material.chip.Chip

/**
 * The search screen's row of category filters: one checkable chip per entry of [availableTypes],
 * labelled with the category's string; the chip of [selectedType] is checked. A tap selects the
 * category and hands it to [onTypeClick] (SearchActivityCallback 0, which re-filters the results).
 */
class SearchFilterAdapter(
    private val onTypeClick: (Any?) -> Unit
) : RecyclerView.Adapter<SearchFilterAdapter.ChipHolder>() {

    class ChipHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    val availableTypes: MutableList<SearchCategory> = ArrayList()

    var selectedType: SearchCategory = SearchCategory.ALL
        private set

    /** Marks [type] as the selected filter and redraws the chips. */
    fun updateSelectedType(type: SearchCategory) {
        selectedType = type
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = availableTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val chip = Chip(parent.context)
        chip.isCheckable = true
        chip.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ChipHolder(chip)
    }

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val type = availableTypes[position]
        holder.chip.setText(type.resLabel)
        holder.chip.isChecked = type == selectedType
        holder.chip.setOnClickListener {
            updateSelectedType(type)
            onTypeClick(type)
        }
    }
}
