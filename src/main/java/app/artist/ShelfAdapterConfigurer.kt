/*
 * Configures a ProductListAdapter for one shelf of an ArtistOverviewView, chosen by kind. It sets
 * whether selection is disabled from a config flag, plus the item factory and the click action.
 * For kind 1 and the default branch it also sets a load-more action that asks the presenter,
 * through ShelfFadingEdgeAction, for the next page of albums or videos.
 */
package app.artist

import android.content.Context
import app.helpers.DialogAction
import app.library.adapter.ProductListAdapter

internal class ShelfAdapterConfigurer(
    private val view: ArtistOverviewView,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        val adapter = receiver as ProductListAdapter
        when (kind) {
            0 -> {
                // Selection is disabled exactly when the matching option flag is off; kinds 1 and
                // 2 both read showAlbumOptions.
                adapter.selectionDisabled = !adapter.config.showPlaylistOptions
                adapter.itemFactory = ProductActionHandler(view, 5)
                adapter.onItemClick = DialogAction(context, 9)
            }
            1 -> {
                adapter.selectionDisabled = !adapter.config.showAlbumOptions
                adapter.itemFactory = ProductActionHandler(view, 6)
                adapter.onItemClick = DialogAction(context, 10)
                adapter.onLoadMore = ShelfFadingEdgeAction(view, 9)
            }
            2 -> {
                adapter.selectionDisabled = !adapter.config.showAlbumOptions
                adapter.itemFactory = ProductActionHandler(view, 0)
                adapter.onItemClick = DialogAction(context, 7)
            }
            3 -> {
                adapter.selectionDisabled = !adapter.config.showVideoOptions
                adapter.itemFactory = ProductActionHandler(view, 1)
                adapter.onItemClick = DialogAction(context, 8)
            }
            else -> {
                // The default branch leaves selectionDisabled as the adapter already has it.
                adapter.itemFactory = ProductActionHandler(view, 7)
                adapter.onItemClick = DialogAction(context, 11)
                adapter.onLoadMore = ShelfFadingEdgeAction(view, 11)
            }
        }
        return Unit
    }
}
