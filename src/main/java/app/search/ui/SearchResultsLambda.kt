/*
 * Handles selection on the advanced search results screen, choosing the action by mode and working
 * on the presenter's view. Mode 0 swaps the header for the selection header and turns on the
 * adapter's selection mode. Mode 1 reverses that and empties the selection. Mode 2 toggles between
 * all songs selected and none. Any other mode either sends the user to an upgrade path or opens
 * the add-to-playlist sheet for the selected IDs. The adapter's selectionMode flag and selectedIds
 * collection are the state these modes share.
 */
package app.search.ui

import com.galraro.R
import android.view.View
import app.bottomsheet.AddToPlaylistSheet
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.user.UserRepository
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.search.view.AdvancedSearchResultsActivity
import app.auth.dialog.UpgradeDialog
import app.helpers.ViewUtils
import app.presentation.intents.IntentConfigurator
import kotlinx.coroutines.CoroutineScope

class SearchResultsLambda(
    private val activity: AdvancedSearchResultsActivity,
    private val mode: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (mode) {
            0 -> {
                val context = activity.presenter.view

                ViewUtils.hide(context.binding.layoutHeader, null)
                ViewUtils.show(context.binding.layoutSelectionHeader, null)
                context.binding.tvSelectionTitle.visibility = View.VISIBLE
                context.binding.tvSelectionTitle.setText(R.string.search_selection_title)

                val user = context.presenter.interactor.userRepository.currentUser
                // The playlist button is offered when no user is signed in or the user is not a
                // sub-profile; for a sub-profile the flag stays false.
                var canAddToPlaylist = false
                if (user == null || !user.isSubProfile) {
                    // fails fast when the config has not been set yet
                    context.config
                    canAddToPlaylist = true
                }

                ViewUtils.showIf(
                    context.binding.fabButton,
                    canAddToPlaylist,
                    ClickAction(context, 1)
                )

                (context.binding.recyclerList.adapter as SearchResultsAdapter).let {
                    it.selectionMode = true
                    // Every row is rebound so each one picks up the new selection mode.
                    it.notifyDataSetChanged()
                }
            }
            1 -> {
                val context = activity.presenter.view

                ViewUtils.show(context.binding.layoutHeader, null)
                ViewUtils.hide(context.binding.layoutSelectionHeader, null)
                ViewUtils.hide(context.binding.tvSelectionTitle, null)
                ViewUtils.hide(context.binding.fabButton, null)

                (context.binding.recyclerList.adapter as SearchResultsAdapter).let {
                    // The selection is emptied before selection mode is turned off, so the next
                    // entry starts with nothing selected.
                    it.selectedIds.clear()
                    it.selectionMode = false
                    it.notifyDataSetChanged()
                }
            }
            2 -> {
                val context = activity.presenter.view

                context.binding.recyclerList.adapter.let { it as SearchResultsAdapter }.let {
                    val allSelected = it.isAllSelected()

                    // Both branches act only in selection mode, but the button state is refreshed
                    // either way. When every item is selected, the selection is emptied. Otherwise
                    // each SongSearchResult's id not yet present is added, so other item types are
                    // skipped and no id is added twice.
                    if (allSelected) {
                        if (it.selectionMode) {
                            it.selectedIds.clear()
                            it.notifyDataSetChanged()
                        }
                    } else {
                        if (it.selectionMode) {
                            it.items.forEach { item ->
                                if (item is SongSearchResult) {
                                    if (!it.selectedIds.contains(item.id)) {
                                        it.selectedIds.add(item.id)
                                    }
                                }
                            }
                            it.notifyDataSetChanged()
                        }
                    }
                    context.updateButtonState()
                }

            }
            else -> {
                // Restriction applies when the config asks for it and the user's content tier is
                // below 2. No user counts as tier 0, so tier 1 or no user is blocked while tier 2
                // passes.
                if (activity.presenter.config.restrictByContentTier && (activity.presenter.interactor.userRepository.currentUser?.contentTier
                        ?: 0) < 2
                ) {
                    activity.presenter.view.run {
                        if (config.openUpgradeScreen) {
                            ViewUtils.startActivity(
                                this,
                                ContentActivity::class,
                                init = IntentConfigurator(3)
                            )
                        } else {
                            UpgradeDialog(this, false).show()
                        }
                    }
                } else {
                    activity.presenter.view.run {
                        val selectedItems =
                            (binding.recyclerList.adapter as SearchResultsAdapter).selectedIds
                        // With an empty selection nothing opens.
                        if (selectedItems.isNotEmpty()) AddToPlaylistSheet(
                            this,
                            selectedItems
                        ).show()
                    }
                }
            }
        }
    }
}
