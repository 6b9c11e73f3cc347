/*
 * Opens a screen for a tapped content item. Playlist-track items launch PlaylistActivity, carrying
 * the playlist id read from the item's options. Every other item type launches ProductListActivity
 * with an intent factory built from the item, the presenter's verified user id and the source
 * string. Both paths start the activity through ViewUtils.startActivity with the router's context.
 */
package app.content.layout

import android.view.View
import app.bottomsheet.IntentExtrasConfigurator
import app.helpers.ViewUtils
import app.intent.ProductIntentFactory
import com.galraro.data.page.model.Content
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import kotlinx.coroutines.CoroutineScope

class ContentItemClickAction(
    private val view: ContentView,
    private val item: Content.Item,
    private val source: String
) : suspend (CoroutineScope, View) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, clickView: View) {
        val presenter = view.presenter

        when (item.type) {
            Content.Item.Type.PLAYLIST_TRACKS -> {
                val router = presenter.router
                // Needs a "PlaylistId" option holding decimal text: null options or a missing key
                // throw NullPointerException, and non-numeric text throws NumberFormatException.
                val id = item.options!!["PlaylistId"]!!.toInt()
                val configurator: IntentExtrasConfigurator =
                    IntentExtrasConfigurator(id, 6)
                ViewUtils.startActivity(
                    router.context,
                    PlaylistActivity::class,
                    configurator,
                    2
                )
            }

            else -> {
                val factory: ProductIntentFactory = ProductIntentFactory(
                    6,
                    item,
                    presenter.verifiedUserId,
                    source
                )
                ViewUtils.startActivity(
                    presenter.router.context,
                    ProductListActivity::class,
                    factory,
                    2
                )
            }
        }
    }
}
