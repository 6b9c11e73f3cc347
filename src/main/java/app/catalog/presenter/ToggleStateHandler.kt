/*
 * Applies the result of a per-item tile request to HomePresenter, with the branch choosing the
 * case. Branch 0 stores and shows the Boolean it receives, branch 1 shows the tile as unselected,
 * and any other value clears the pending request and shows a toast. with(presenter) makes the
 * unqualified names below refer to the presenter.
 */
package app.catalog.presenter

import callbacks.ResultCallback
import android.widget.Toast
import app.helpers.ViewUtils

internal class ToggleStateHandler(
    private val presenter: HomePresenter,
    private val itemId: Int,
    private val branch: Int
) : ResultCallback {

    override fun invoke(data: Any?): Any {
        return with(presenter) {
            when (branch) {
                0 -> {
                    val isSelected = data as Boolean
                    // Setting the entry for itemId to null clears that item's request slot.
                    indexedObservables.put(itemId, null)
                    cachedTiles.put(itemId, isSelected)
                    view.updatePageState(itemId, isSelected)
                    Unit
                }
                1 -> {
                    indexedObservables.put(itemId, null)
                    view.updatePageState(itemId, false)
                    Unit
                }
                else -> {
                    pendingIndexedObservables.put(itemId, null)
                    // Comparing with true treats a missing or null cached entry as unselected.
                    val isSelected = cachedTiles.get(itemId) == true
                    val context = view.context
                    // The cached state picks one of two format strings, and each takes the same
                    // subscription label as its argument.
                    val message = when {
                        isSelected -> context.getString(2131953056, ViewUtils.getSubscriptionLabel(context, false))
                        else -> context.getString(2131953057, ViewUtils.getSubscriptionLabel(context, false))
                    }
                    ViewUtils.showToast(context, Toast.LENGTH_SHORT, message)
                    Unit
                }
            }
        }
    }
}
