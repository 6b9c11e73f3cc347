/*
 * Sets up its own wiring on construction: it inflates the screen, takes its presenter and config
 * from the application's factory, and gives the seven sideways shelves their adapters. The show,
 * hide, clear and remove methods each change one shelf's header, loading, error and empty layouts
 * and its list; showShelf does the shared work. Playlist edits wait in the pending fields until
 * dispatchResume applies them to the playlists page shelf (recyclerTwo) and resets them. The open
 * and menu methods start screens or a bottom sheet for a product.
 */
package app.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeScreenBinding
import app.bottomsheet.BottomSheetProductPicker
import app.catalog.presenter.ProductListPresenter
import app.catalog.presenter.ProductListRouter
import app.intent.AlbumAction
import app.intent.ArtistAction
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.helpers.startActivity
import app.intent.PlaylistAction
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.playlist.view.PlaylistActivity
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter

/**
 * The library landing page: shelves of the user's products, songs, playlists, artists and albums,
 * each with a header, a loading indicator, an error and an empty layout. Playlist edits received
 * while paused are kept in the pending fields and applied on resume.
 */
class ProductListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleFrameLayout(context, attrs), ProductListRouter {
    /**
     * Set by component.inject(this) in init before init reads it; reading a lateinit before it is
     * set throws.
     */
    lateinit var presenter: ProductListPresenter
    /**
     * Also injected; the shelf adapters get it in init, and openArtist reads hpLayout from it.
     */
    lateinit var config: AppConfig
    @JvmField
    val binding: HomeScreenBinding = HomeScreenBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * -1 means no edit is pending, and dispatchResume then returns at once.
     */
    @JvmField var targetProductId = -1
    /**
     * When true, the target playlist is removed from the shelf and the other pending fields are
     * ignored.
     */
    @JvmField var isPlaylistDeleted = false
    /**
     * For this field and the next, null leaves the playlist's value as it is.
     */
    @JvmField var coverImage: String? = null
    @JvmField var playlistName: String? = null
    /**
     * For this field and the next, a negative value leaves the playlist's value as it is; 0 is
     * applied.
     */
    @JvmField var trackCount = -1
    @JvmField var duration = -1

    init {
        // The factory comes from the application object, so this view needs the app's own
        // Application class.
        val component = (context.applicationContext as TunedApplication).createFactory()
        component.inject(this)
        presenter.view = this
        presenter.router = this
        // Each shelf scrolls sideways and gets its shelf adapter set up by ProductListActions2:
        // the two mixed album and playlist shelves (the header's and the footer's, kinds 0 and 27),
        // the playlists page (9), albums (3), artists (1), the playlist shelf with its
        // create-playlist header (4) and the songs (21).
        val imageManager = component.appComponent.thumborImageManager
        // recyclerTwo (kind 9) is the shelf that dispatchResume and removePlaylistById edit;
        // recyclerSix (kind 4) is a separate playlist shelf.
        listOf(
            binding.recyclerOne to 0, binding.recyclerTwo to 9, binding.recyclerThree to 27, binding.recyclerFour to 3,
            binding.recyclerFive to 1, binding.recyclerSix to 4, binding.recyclerSeven to 21,
        ).forEach { (recycler, kind) ->
            recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = ProductListShelfAdapter(ProductListActions2(this, kind), config, imageManager)
        }
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    override fun dispatchResume() {
        super.dispatchResume()
        if (targetProductId == -1) return
        // If the adapter is not a shelf adapter, the method returns before the reset below, so the
        // pending edit stays for a later resume.
        val adapter = binding.recyclerTwo.adapter as? ProductListShelfAdapter ?: return
        // -1 when the playlist is no longer on the shelf; the pending fields are still reset
        // below.
        val index = adapter.items.indexOfFirst { it.id == targetProductId }
        if (index != -1) {
            if (isPlaylistDeleted) {
                // A new list is assigned instead of removing in place: items [A, B, C] with index
                // 1 become [A, C].
                adapter.items = adapter.items.filterIndexed { i, _ -> i != index }.toMutableList()
            } else {
                // Throws ClassCastException if a non-playlist item on this shelf has the target
                // id.
                val playlist = adapter.items[index] as Playlist
                // The cover image and the name are each replaced by a single "en" entry holding
                // the new text.
                coverImage?.let { playlist.coverImage = listOf(LocalisedString("en", it)) }
                playlistName?.let { playlist.name = listOf(LocalisedString("en", it)) }
                if (trackCount >= 0) playlist.playlistTrackCount = trackCount
                if (duration >= 0) playlist.duration = duration
                // Only the edited row is redrawn; the delete branch instead relies on assigning a
                // new list to items.
                adapter.notifyItemChanged(index)
            }
        }
        // The fields are reset whether or not the playlist was found, so an edit is not applied
        // again on a later resume.
        targetProductId = -1
        isPlaylistDeleted = false
        coverImage = null
        playlistName = null
        trackCount = -1
        duration = -1
    }

    /** Reveals one loaded shelf: header clickable, loading, error and empty layouts hidden. */
    private fun showShelf(header: View, loading: View, error: View, empty: View, recycler: RecyclerView, frame: View,
                          items: List<Product>, hasMore: Boolean) {
        ViewUtils.show(header, null)
        ViewUtils.hide(loading, null)
        ViewUtils.hide(error, null)
        ViewUtils.hide(empty, null)
        ViewUtils.show(recycler, null)
        ViewUtils.show(frame, null)
        header.isClickable = true
        // Showing any shelf ends the page's pull-to-refresh spinner.
        binding.swipeRefreshTwo.isRefreshing = false
        (recycler.adapter as ProductListShelfAdapter).apply {
            // The footer row shows only while more pages exist.
            showFooterRow = hasMore
            // Copied to a mutable list; removeById and dispatchResume later replace it with
            // filtered copies.
            this.items = items.toMutableList()
        }
    }

    fun showSongs(songs: List<Track>, hasMore: Boolean) = binding.run {
        // Argument order follows showShelf: header sectionThirty, loading loadingSeven, error
        // sectionTwentyNine, empty sectionTwentyEight.
        showShelf(sectionThirty, loadingSeven, sectionTwentyNine, sectionTwentyEight, recyclerSeven, frameNine, songs, hasMore)
    }

    /**
     * Hides only the header, list and frame; the songs shelf's loading, error and empty layouts
     * keep their state.
     */
    fun hideSongs() = binding.run {
        ViewUtils.hide(sectionThirty, null)
        ViewUtils.hide(recyclerSeven, null)
        ViewUtils.hide(frameNine, null)
        swipeRefreshTwo.isRefreshing = false
    }

    fun showPlaylists(playlists: List<Playlist>, hasMore: Boolean) = binding.run {
        showShelf(sectionSeven, loadingTwo, sectionSix, sectionFive, recyclerTwo, frameFour, playlists, hasMore)
    }

    fun showPlaylistsShelf(playlists: List<Playlist>, hasMore: Boolean) = binding.run {
        // Fills the second playlist shelf (recyclerSix), not the playlists page shelf
        // (recyclerTwo) that showPlaylists fills.
        showShelf(sectionTwentySeven, loadingSix, sectionTwentySix, sectionTwentyFive, recyclerSix, frameEight, playlists, hasMore)
    }

    /** An empty playlist shelf is taken off the page with its header. */
    fun clearPlaylists() = binding.run {
        // Acts on the recyclerSix shelf; its error and empty layouts are left as they are.
        ViewUtils.hide(sectionTwentySeven, null)
        ViewUtils.hide(loadingSix, null)
        ViewUtils.hide(recyclerSix, null)
        ViewUtils.hide(frameEight, null)
        swipeRefreshTwo.isRefreshing = false
    }

    fun showArtists(artists: List<Artist>, hasMore: Boolean) = binding.run {
        showShelf(sectionTwentyThree, loadingFive, sectionTwentyTwo, sectionTwentyOne, recyclerFive, frameSeven, artists, hasMore)
    }

    fun showAlbums(albums: List<Album>, hasMore: Boolean) = binding.run {
        showShelf(sectionTwenty, loadingFour, sectionNineteen, sectionEighteen, recyclerFour, frameSix, albums, hasMore)
    }

    fun showEmptyShelf() = binding.run {
        // For the header's mixed shelf (recyclerOne): the header and empty layout stay visible
        // while the list is hidden, and the header stops taking taps. The list's items are not
        // changed.
        ViewUtils.show(sectionThree, null)
        ViewUtils.hide(loadingOne, null)
        ViewUtils.hide(sectionTwo, null)
        ViewUtils.show(sectionOne, null)
        ViewUtils.hide(recyclerOne, null)
        ViewUtils.hide(frameThree, null)
        sectionThree.isClickable = false
        swipeRefreshTwo.isRefreshing = false
    }

    fun showEmptyList() = binding.run {
        // The same for the footer's mixed shelf (recyclerThree).
        ViewUtils.show(sectionTen, null)
        ViewUtils.hide(loadingThree, null)
        ViewUtils.hide(sectionNine, null)
        ViewUtils.show(sectionEight, null)
        ViewUtils.hide(recyclerThree, null)
        ViewUtils.hide(frameFive, null)
        sectionTen.isClickable = false
        swipeRefreshTwo.isRefreshing = false
    }

    private fun removeById(recycler: RecyclerView, productId: Int) {
        // An unknown id or a non-shelf adapter leaves the shelf unchanged; only the first item
        // with the id is removed.
        val adapter = recycler.adapter as? ProductListShelfAdapter ?: return
        val index = adapter.items.indexOfFirst { it.id == productId }
        if (index == -1) return
        adapter.items = adapter.items.filterIndexed { i, _ -> i != index }.toMutableList()
    }

    fun removeArtistById(productId: Int) = removeById(binding.recyclerFive, productId)

    fun removePlaylistById(productId: Int) = removeById(binding.recyclerTwo, productId)

    fun openPlaylist(playlist: Playlist) {
        context.startActivity(PlaylistActivity::class, PlaylistAction(playlist, 5))
    }

    override fun openAlbum(album: Album) {
        context.startActivity(AlbumActivity::class, AlbumAction(album, 3))
    }

    /** The alternate layout has its own artist screen. */
    override fun openArtist(artist: Artist) {
        // With hpLayout set, the artist opens in HPArtistActivity; otherwise it opens in
        // ArtistActivity.
        context.startActivity(if (config.hpLayout) HPArtistActivity::class else ArtistActivity::class, ArtistAction(artist, 3))
    }

    /** Artists, albums and tracks get the picker set up by ProductPickerSetup, playlists by ProductSheetHandler. */
    fun showProductMenu(product: Product, isRoundedImage: Boolean = false, hasCreatorInfo: Boolean = false) {
        // Only playlists use hasCreatorInfo. A track, or any product other than an artist, album,
        // release or playlist, gets picker kind 2.
        val setup: (Any?) -> Any = when (product) {
            is Artist -> ProductPickerSetup(product, isRoundedImage, this, 0)
            is Album, is Release -> ProductPickerSetup(product, isRoundedImage, this, 1)
            is Playlist -> ProductSheetHandler(product, isRoundedImage, hasCreatorInfo, this)
            else -> ProductPickerSetup(product, isRoundedImage, this, 2)
        }
        // Each call builds and shows a new sheet.
        BottomSheetProductPicker(context, setup).show()
    }
}
