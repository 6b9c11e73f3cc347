/*
 * Packs many small behaviours behind one function type, chosen by the kind number given at
 * construction. Setup kinds wire a ProductListAdapter's flags and callbacks, often with further
 * ProductListActions, ProductClickHandler or ShelfLayoutActions instances of other kinds. That
 * setup call therefore decides which kinds run later on clicks. Intent kinds add a
 * product_list_type key and a localized activity_name title to an Intent. The remaining kinds act
 * on a clicked Product or a new Playlist through the router and its presenter. An argument of the
 * wrong type for the kind ends in ClassCastException.
 */
package app.landing

import android.content.Intent
import app.helpers.hide
import app.helpers.putExtras
import app.library.adapter.ProductListAdapter
import app.library.adapter.ShelfItemAdapter
import com.galraro.R
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.user.UserRepository

/**
 * Every child handler this instance creates gets the same router, so all of them act on one view
 * and presenter.
 */
class ProductListActions(private val router: MyMusicView, private val kind: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Argument type by kind: 0, 2, 3, 4, 9 and 16 take a ProductListAdapter; 1, 5, 6, 10 to 15
        // and 17 take an Intent; 23 takes a Playlist; all others take a Product.
        when (kind) {
            0 -> {
                val options = p1 as ProductListAdapter
                with(options) {
                    hasHeaderRow = true
                    // If there is no current user, the user counts as not a sub-profile, so
                    // hasMorePages is false.
                    hasMorePages = router.presenter.myMusicFacade.userRepository.currentUser?.isSubProfile ?: false
                    pageSize = router.presenter.pageSize()
                    // Kind 7 handles a tapped product as a Playlist, and kind 8 opens the options
                    // sheet for it.
                    itemFactory = ProductListActions(router, 7)
                    onItemClick = ProductListActions(router, 8)
                    onLoadMore = ShelfLayoutActions(router, 1)
                    headerAction = ShelfLayoutActions(router, 2)
                }
            }
            1 -> {
                val args = p1 as Intent
                // The flags are checked in order. With both usePodcastsFollowedTitle and
                // useRadioFollowedTitle true, the podcasts title wins. With neither set, the add
                // string is used.
                val title = if (router.config.usePodcastsFollowedTitle) router.context.getString(R.string.titlePodcasts) else if (router.config.useRadioFollowedTitle) router.context.getString(R.string.titleRadio) else router.context.getString(R.string.add)
                args.putExtras("product_list_type" to "FOLLOWED_ARTISTS", "activity_name" to title)
            }
            2 -> {
                val options = p1 as ProductListAdapter
                with(options) {
                    // Kinds 2 and 3 set error and hasMorePages the same way, but only kind 2 wires
                    // a header click, to kind 22.
                    error = true
                    hasMorePages = router.presenter.myMusicFacade.userRepository.currentUser?.isSubProfile ?: false
                    // The click handler receives this adapter, so its per-type detail checks read
                    // this adapter's config when a click happens.
                    itemFactory = ProductClickHandler(this, router, 0)
                    onItemClick = ProductListActions(router, 20)
                    onItemLongClick = ProductListActions(router, 21)
                    onHeaderClick = ProductListActions(router, 22)
                }
            }
            3 -> {
                val options = p1 as ProductListAdapter
                with(options) {
                    error = true
                    hasMorePages = router.presenter.myMusicFacade.userRepository.currentUser?.isSubProfile ?: false
                    itemFactory = ProductClickHandler(this, router, 1)
                    onItemClick = ProductListActions(router, 26)
                    onItemLongClick = ProductListActions(router, 27)
                }
            }
            4 -> {
                val options = p1 as ProductListAdapter
                with(options) {
                    itemFactory = ProductListActions(router, 28)
                    onItemClick = ProductListActions(router, 29)
                    swipeEnabled = true
                }
            }
            5 -> {
                val args = p1 as Intent
                val title = if (router.config.altAudiobookTitles) router.context.getString(R.string.categoryFavorite) else router.context.getString(R.string.titleFavoriteALl)
                args.putExtras("product_list_type" to "FAV_AUDIOBOOKS", "activity_name" to title)
            }
            6 -> {
                val args = p1 as Intent
                args.putExtras("product_list_type" to "MY_PLAYLISTS", "activity_name" to router.context.getString(R.string.titleMine))
            }
            7 -> {
                val product = p1 as Product
                // The second cast throws ClassCastException when the product is not a Playlist.
                val playlist = product as Playlist
                router.presenter.stale = true
                router.presenter.router.openPlaylist(playlist)
            }
            8 -> {
                val product = p1 as Product
                router.showProductOptions(product, isUserPlaylist = true)
            }
            9 -> {
                val options = p1 as ProductListAdapter
                with(options) {
                    itemFactory = ProductListActions(router, 18)
                    onItemClick = ProductListActions(router, 19)
                    onLoadMore = ShelfLayoutActions(router, 5)
                }
            }
            10 -> {
                val args = p1 as Intent
                args.putExtras("product_list_type" to "AUDIOBOOK_BOOKS_FINISHED", "activity_name" to router.context.getString(R.string.audiobooksFinished))
            }
            11 -> {
                val args = p1 as Intent
                args.putExtras("product_list_type" to "FAV_ALBUMS", "activity_name" to if (router.config.altAlbumsTitle) router.context.getString(R.string.albums) else router.context.getString(R.string.album))
            }
            12 -> {
                val args = p1 as Intent
                args.putExtras("product_list_type" to "FAV_PODCAST", "activity_name" to router.context.getString(R.string.titleMinePodcasts))
            }
            13 -> {
                val args = p1 as Intent
                // Here the flag picks the resource id and a single getString resolves it, whereas
                // the other Intent kinds call getString inside each branch.
                args.putExtras("product_list_type" to "FAV_STATIONS", "activity_name" to router.context.getString(if (router.config.altStationsTitle) R.string.station else R.string.you_follow))
            }
            14 -> {
                val args = p1 as Intent
                args.putExtras("product_list_type" to "FAV_VIDEOS", "activity_name" to router.context.getString(R.string.videos))
            }
            15 -> {
                val args = p1 as Intent
                args.putExtras("product_list_type" to "AUDIOBOOK_READING_NOW", "activity_name" to router.context.getString(R.string.titleCurrentlyReading))
            }
            16 -> {
                val options = p1 as ProductListAdapter
                with(options) {
                    itemFactory = ProductListActions(router, 24)
                    onItemClick = ProductListActions(router, 25)
                }
            }
            17 -> {
                val args = p1 as Intent
                // Only this Intent kind adds is_grid, and it sets it to false.
                args.putExtras("product_list_type" to "FAV_SONGS", "activity_name" to router.context.getString(R.string.tracks), "is_grid" to false)
            }
            18 -> {
                val audiobook = p1 as Product
                router.presenter.openAudiobook(audiobook as Audiobook)
            }
            19 -> {
                val product = p1 as Product
                // Kinds 19, 20, 21, 25, 26, 27 and every unlisted kind share this call with true
                // as the second argument. Kind 8 passes the same value under the name
                // isUserPlaylist.
                router.showProductOptions(product, true)
            }
            20 -> {
                val product = p1 as Product
                router.showProductOptions(product, true)
            }
            21 -> {
                val product = p1 as Product
                router.showProductOptions(product, true)
            }
            22 -> {
                val product = p1 as Product
                // Kind 22 is wired as the header click of the kind 2 list and removes the given
                // product from favourites.
                router.presenter.removeFavourite(product)
            }
            23 -> {
                val playlist = p1 as Playlist
                with(router.presenter) {
                    // Kind 23 is the onResult of AddToPlaylistDialog in ShelfLayoutActions kind 2.
                    // The new playlist goes first in pendingItems, and productOffset grows by one
                    // to count the inserted item.
                    pendingItems.add(0, playlist)
                    productOffset++
                    stale = true
                }
                // The visible shelf mirrors the presenter change by inserting the same playlist at
                // index 0, and notifyDataSetChanged redraws the whole list.
                with(router.binding) {
                    (myPlaylistsRecycler.adapter as ShelfItemAdapter).run {
                        (items as MutableList<Product>).add(0, playlist)
                        notifyDataSetChanged()
                    }
                    // Now that at least one playlist exists, the empty view gets hide and the
                    // title becomes clickable.
                    myPlaylistsEmpty.hide(null)
                    myPlaylistsTitle.isClickable = true
                }
                router.openPlaylist(playlist)
            }
            24 -> {
                val audiobook = p1 as Product
                router.presenter.openAudiobook(audiobook as Audiobook)
            }
            25 -> {
                val product = p1 as Product
                router.showProductOptions(product, true)
            }
            26 -> {
                val product = p1 as Product
                router.showProductOptions(product, true)
            }
            27 -> {
                val product = p1 as Product
                router.showProductOptions(product, true)
            }
            28 -> {
                val audiobook = p1 as Product
                router.presenter.openAudiobook(audiobook as Audiobook)
            }
            else -> {
                val product = p1 as Product
                router.showProductOptions(product, true)
            }
        }
    }
}
