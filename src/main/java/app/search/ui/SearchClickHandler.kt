package app.search.ui

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.search.model.SearchResult
import com.galraro.presentation.search.view.SearchCategoryActivity

class SearchClickHandler(
    val activity: SearchCategoryActivity,
    val kind: Int
) : (Any) -> Unit {

    /**
     * kind selects the action: 0 and 4 pass the item to the presenter, 2 reloads, and every other
     * value opens the result menu.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> activity.presenter.onItemClicked(obj)
            1 -> activity.showResultMenu(obj as SearchResult)
            2 -> {
                // The cast throws ClassCastException for anything that is not a Playlist.
                obj as Playlist
                // Reload the results starting from the first page
                val presenter = activity.presenter
                // The page is reset before search so the reload starts from the first page.
                presenter.page = 1
                presenter.search(true)
            }
            3 -> activity.showResultMenu(obj as SearchResult)
            4 -> activity.presenter.onItemClicked(obj)
            5 -> activity.showResultMenu(obj as SearchResult)
            else -> activity.showResultMenu(obj as SearchResult)
        }
    }
}
