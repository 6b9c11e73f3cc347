package com.galraro.presentation.search.view

import app.bottomsheet.BottomSheetProductPicker
import app.search.ui.SearchResultsAdapter
import com.galraro.data.search.model.SongSearchResult
import ui.ResultAction

/**
 * The advanced search results' row callbacks ([kind] 0 a tap, 1 a long press, 2 the row's action
 * button). The results are songs: in selection mode a tap picks or unpicks the song (the ids the
 * add button hands to the playlist sheet), and the action button opens the song's options sheet
 * (ResultAction 12, as the search screen's showResultOptions does for a song).
 */
class SearchResultsCallback(
    private val activity: AdvancedSearchResultsActivity,
    private val kind: Int
) : (Any) -> Any? {

    override fun invoke(item: Any): Any? {
        val adapter = activity.binding.recyclerList.adapter as SearchResultsAdapter
        when (kind) {
            0, 1 -> {
                if (adapter.selectionMode && item is SongSearchResult) {
                    val id = item.id
                    if (adapter.selectedIds.contains(id)) adapter.selectedIds.remove(id) else adapter.selectedIds.add(id)
                    adapter.notifyItemChanged(adapter.items.indexOf(item))
                    activity.updateButtonState()
                } else if (item is SongSearchResult) {
                    BottomSheetProductPicker(activity, ResultAction(item, 12)).show()
                }
            }
            2 -> if (item is SongSearchResult) BottomSheetProductPicker(activity, ResultAction(item, 12)).show()
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
