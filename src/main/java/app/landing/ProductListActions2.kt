/*
 * Acts as one function object whose kind picks the behavior, and every branch returns Unit after
 * casting its input to the type that branch expects, so a mismatched input throws
 * ClassCastException. Adapter kinds 0 to 4, 9, 21 and 27 set hasMorePages from the fragment's
 * presenter and install callbacks: new instances of this class, ProductShelfItemHandler or
 * LandingSeeAllAction with other kinds, so one kind chains to several others. Intent kinds fill
 * extras for list screens. Product kinds open a playlist, album or artist, play a track, show the
 * product menu, or remove the product from the fragment. The fragment and its presenter are the
 * state every branch shares.
 */
package app.landing

import android.content.Intent
import app.actions.SplashAction as AlbumExtrasAction
import app.helpers.ViewUtils
import app.intent.PlaylistAction
import platform.ServiceUtils
import app.sync2.LibraryAlbumMapper
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import app.library.adapter.ProductListAdapter

/**
 * kind is fixed at construction, so each instance always runs the same branch of invoke.
 */
class ProductListActions2(private val fragment: ProductListView, private val kind: Int) : (Any?) -> Any {
    /**
     * input is a ProductListAdapter, an Intent or a Product depending on kind; for example kind 5
     * expects an Intent and kind 6 a Product.
     */
    override fun invoke(input: Any?): Any {
        return when (kind) {
        0 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                // Mixed content pairs with ProductShelfItemHandler kind 1 as item factory, which
                // accepts both albums and playlists and rejects other product types.
                mixedContent = true
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductShelfItemHandler(
                    this,
                    this@ProductListActions2.fragment,
                    1
                )
                // Kind 13 shows the product menu with a rounded image.
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    13
                )
            }
            Unit
        }
        1 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                // Caps this adapter at 20 items; the callbacks installed below are kind 20, which
                // casts each product to Artist and opens it, kind 22, which shows the menu, and
                // LandingSeeAllAction kind 10 for load-more.
                maxItemCount = 20
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductListActions2(
                    this@ProductListActions2.fragment,
                    20
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    22
                )
                onLoadMore = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    10
                )
            }
            Unit
        }
        2 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductListActions2(
                    this@ProductListActions2.fragment,
                    23
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    24
                )
                onLoadMore = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    11
                )
            }
            Unit
        }
        3 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductListActions2(
                    this@ProductListActions2.fragment,
                    11
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    12
                )
                onLoadMore = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    7
                )
            }
            Unit
        }
        4 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                // Only this adapter setup turns on a header row, and it pairs it with headerAction
                // from LandingSeeAllAction kind 6 alongside load-more kind 5.
                hasHeaderRow = true
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductListActions2(
                    this@ProductListActions2.fragment,
                    7
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    8
                )
                onLoadMore = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    5
                )
                headerAction = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    6
                )
            }
            Unit
        }
        5 -> {
            val intent = input as Intent
            val altTitle = fragment.config.favSongsAltTitle
            // getString takes a string resource id; favSongsAltTitle chooses between the two ids,
            // and the resolved text becomes the activity_name extra.
            val title = fragment.context.getString(if (altTitle) 2131952529 else 2131952545)
            // is_grid is put only for the FAV_SONGS list; the other intent kinds leave that extra
            // out.
            ViewUtils.putExtras(
                intent,
                Pair("product_list_type", "FAV_SONGS"),
                Pair("activity_name", title),
                Pair("is_grid", false)
            )
            Unit
        }
        6 -> {
            val product = input as Product
            fragment.showProductMenu(product, isRoundedImage = true)
            Unit
        }
        7 -> {
            val product = input as Product
            val presenter = fragment.presenter
            // The product must be a Playlist here; any other Product subtype throws
            // ClassCastException.
            val playlist = product as Playlist
            // keepAll is set on the presenter before the activity start is requested, so it is
            // already true by then.
            presenter.keepAll = true
            // The context comes from the presenter's view cast to ProductListView, not from the
            // fragment field.
            val context = (presenter.view as ProductListView).context
            ViewUtils.startActivity(context, PlaylistActivity::class, init = PlaylistAction(playlist, 3))
            Unit
        }
        8 -> {
            val product = input as Product
            fragment.showProductMenu(product, hasCreatorInfo = true)
            Unit
        }
        9 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductListActions2(
                    this@ProductListActions2.fragment,
                    14
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    15
                )
                onLoadMore = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    8
                )
            }
            Unit
        }
        10 -> {
            val intent = input as Intent
            val listType = Pair("product_list_type", "MY_PLAYLISTS")
            val title = fragment.context.getString(2131952539)
            ViewUtils.putExtras(intent, listType, Pair("activity_name", title))
            Unit
        }
        11 -> {
            val product = input as Product
            val presenter = fragment.presenter
            // Two paths follow: with hpLayout the release is fetched and handled in place,
            // otherwise AlbumActivity is started.
            val release = product as Release
            if (presenter.config.hpLayout) {
                // Only one release lookup runs at a time
                if (presenter.albumTracksRequest == null) {
                    // The fetch uses release.id, while the AlbumActivity path below passes
                    // release.albumId instead.
                    val id = release.id
                    val facade = presenter.facade
                    val source = ServiceUtils.fetchById(facade.albumService, id)
                    val mapper = LibraryAlbumMapper(facade, 1)
                    // Storing the request makes albumTracksRequest non-null, so a second click
                    // before it is cleared skips this whole block.
                    presenter.albumTracksRequest = presenter.albumTracksSource(ad.j(source, mapper, 0))
                    // The album-tracks callbacks (which play the album) subscribe once the source is kept.
                    presenter.albumTracksState = presenter.buildAlbumTracksState()
                }
            } else {
                val view = presenter.view
                val albumId = release.albumId
                val context = (view as ProductListView).context
                ViewUtils.startActivity(context, AlbumActivity::class, init = AlbumExtrasAction(albumId, 1))
            }
            Unit
        }
        12 -> {
            val product = input as Product
            fragment.showProductMenu(product)
            Unit
        }
        13 -> {
            val product = input as Product
            fragment.showProductMenu(product, isRoundedImage = true)
            Unit
        }
        14 -> {
            val product = input as Product
            val presenter = fragment.presenter
            // Unlike kind 7, this opens the playlist through the view's openPlaylist and leaves
            // keepAll unchanged.
            val playlist = product as Playlist
            (presenter.view as ProductListView).openPlaylist(playlist)
            Unit
        }
        15 -> {
            val product = input as Product
            fragment.showProductMenu(product)
            Unit
        }
        16 -> {
            val product = input as Product
            val presenter = fragment.presenter
            val track = product as Track
            // Both pending fields are written first, so they already hold this track when
            // playRequestedTrack runs.
            presenter.playPending = true
            presenter.pendingTrackId = track.id
            presenter.playRequestedTrack()
            Unit
        }
        17 -> {
            val product = input as Product
            fragment.showProductMenu(product)
            Unit
        }
        18 -> {
            val intent = input as Intent
            val altTitle = fragment.config.favAlbumsAltTitle
            // Same pattern as kind 5: favAlbumsAltTitle picks one of two string resource ids for
            // activity_name.
            val title = fragment.context.getString(if (altTitle) 2131952546 else 2131952521)
            ViewUtils.putExtras(
                intent,
                Pair("product_list_type", "FAV_ALBUMS"),
                Pair("activity_name", title)
            )
            Unit
        }
        19 -> {
            val intent = input as Intent
            // The conditions are checked in order, so when both followedAltTitle and
            // followedSecondAltTitle are true the first one's string wins; with neither set the
            // third resource is used.
            val title = when {
                fragment.config.followedAltTitle -> fragment.context.getString(2131952541)
                fragment.config.followedSecondAltTitle -> fragment.context.getString(2131952543)
                else -> fragment.context.getString(2131952522)
            }
            ViewUtils.putExtras(
                intent,
                Pair("product_list_type", "FOLLOWED_ARTISTS"),
                Pair("activity_name", title)
            )
            Unit
        }
        20 -> {
            val product = input as Product
            // The product is cast to Artist, which throws for any other type; kind 23 does the
            // same.
            fragment.presenter.openArtist(product as Artist)
            Unit
        }
        21 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                itemFactory = ProductListActions2(
                    this@ProductListActions2.fragment,
                    16
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    17
                )
                onLoadMore = LandingSeeAllAction(
                    this@ProductListActions2.fragment,
                    9
                )
            }
            Unit
        }
        22 -> {
            val product = input as Product
            fragment.showProductMenu(product)
            Unit
        }
        23 -> {
            val product = input as Product
            fragment.presenter.openArtist(product as Artist)
            Unit
        }
        24 -> {
            val product = input as Product
            fragment.showProductMenu(product)
            Unit
        }
        25 -> {
            val product = input as Product
            with(fragment) {
                // Whatever the product's type, both removals run with its id; kind 26 and the else
                // branch repeat these steps.
                removeArtistById(product.id)
                removePlaylistById(product.id)
            }
            Unit
        }
        26 -> {
            val product = input as Product
            with(fragment) {
                removeArtistById(product.id)
                removePlaylistById(product.id)
            }
            Unit
        }
        27 -> {
            val adapter = input as ProductListAdapter
            with(adapter) {
                mixedContent = true
                hasMorePages = this@ProductListActions2.fragment.presenter.hasMorePages()
                // This setup uses ProductShelfItemHandler kind 0, where kind 0's setup uses kind
                // 1, and its item click is kind 6, the rounded-image menu.
                itemFactory = ProductShelfItemHandler(
                    this,
                    this@ProductListActions2.fragment,
                    0
                )
                onItemClick = ProductListActions2(
                    this@ProductListActions2.fragment,
                    6
                )
            }
            Unit
        }
            else -> {
                // Catches every kind above 27 and any negative kind, such as the kind 28 built by
                // ProductPickerSetup, and removes the product by id like kinds 25 and 26.
                val product = input as Product
                with(fragment) {
                    removeArtistById(product.id)
                    removePlaylistById(product.id)
                }
                Unit
            }
        }
    }
}
