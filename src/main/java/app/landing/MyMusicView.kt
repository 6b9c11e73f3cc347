package app.landing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library.adapter.ShelfItemAdapter
import app.binding.ProfileScreenBinding
import app.auth.dialog.UpgradeDialog
import app.bottomsheet.BottomSheetProductPicker
import app.catalog.presenter.MyMusicPresenter
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.helpers.startActivity
import app.image.ThumborImageManager
import app.intent.PlaylistAction
import app.library.adapter.ProductListAdapter
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.product.model.Product
import com.galraro.data.util.LocalisedString
import com.galraro.R
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.google.gson.Gson

/**
 * The library page of the user's collection: recent items, playlists, artists, albums, audiobooks,
 * videos, stations and podcasts, loaded by [MyMusicPresenter]. Playlist edits received while
 * paused are kept in the pending fields and applied on resume.
 */
class MyMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleFrameLayout(context, attrs) {
    lateinit var presenter: MyMusicPresenter
    lateinit var config: AppConfig
    lateinit var imageManager: ThumborImageManager
    lateinit var gson: Gson
    @JvmField
    val binding: ProfileScreenBinding = ProfileScreenBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField var productId = -1
    @JvmField var pendingRemoval = false
    @JvmField var coverImage: String? = null
    @JvmField var updatedName: String? = null
    @JvmField var updatedPlaylistTrackCount = -1
    @JvmField var updatedPlaylistDuration = -1

    init {
        (context.applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        // Each list gets its shelf adapter set up by ProductListActions: the paged playlist list with its
        // create-playlist header (0), the audiobook shelf that pages through loadAudiobooksPage (9); the other
        // shelves take the remaining setups (2, 3, 4, 16) in their order on the page.
        listOf(binding.productsList to 0, binding.recyclerTwo to 9, binding.recyclerOne to 2, binding.recyclerThree to 3,
            binding.recyclerFour to 4, binding.recyclerFive to 16).forEach { (recycler, kind) ->
            recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = ShelfItemAdapter(ProductListActions(this, kind), config, imageManager)
        }
        // My music's sections, whose counts MyMusicPresenter.refresh loads (the playlists' in titleFour, the liked
        // songs' in titleThirteen, the albums' in titleSixteen, the followed artists' in titleEight): each row shows when
        // the setting that loads it is on and opens its list.
        section(R.id.my_music_playlists, config.showPlaylists) { context.startActivity(ProductListActivity::class, ProductListActions(this, 6)) }
        section(R.id.my_music_tracks, config.showTracks) { context.startActivity(ProductListActivity::class, ProductListActions(this, 17)) }
        section(R.id.my_music_albums, config.showRecentItems) { context.startActivity(ProductListActivity::class, ProductListActions(this, 11)) }
        section(R.id.my_music_artists, config.showArtists) { presenter.openFavouriteArtists() }
        section(R.id.my_music_downloads, config.showDownloads) { context.startActivity(MyDownloadsActivity::class) }
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    private fun section(id: Int, shown: Boolean, open: () -> Unit) {
        val row = findViewById<View>(id)
        row.visibility = if (shown) View.VISIBLE else View.GONE
        row.setOnClickListener { open() }
    }

    private val lists: List<RecyclerView>
        get() = binding.run { listOf(recyclerOne, recyclerTwo, recyclerThree, recyclerFour, recyclerFive) }

    override fun dispatchResume() {
        super.dispatchResume()
        if (productId == -1) return
        if (pendingRemoval) {
            removeProduct(productId)
        } else {
            for (recycler in lists) {
                val adapter = recycler.adapter as? ProductListAdapter ?: continue
                val index = adapter.items.indexOfFirst { it.id == productId }
                if (index == -1) continue
                val playlist = adapter.items[index] as? Playlist ?: continue
                coverImage?.let { playlist.coverImage = listOf(LocalisedString("en", it)) }
                updatedName?.let { playlist.name = listOf(LocalisedString("en", it)) }
                if (updatedPlaylistTrackCount >= 0) playlist.playlistTrackCount = updatedPlaylistTrackCount
                if (updatedPlaylistDuration >= 0) playlist.duration = updatedPlaylistDuration
                adapter.notifyItemChanged(index)
            }
        }
        productId = -1
        pendingRemoval = false
        coverImage = null
        updatedName = null
        updatedPlaylistTrackCount = -1
        updatedPlaylistDuration = -1
    }

    /** Takes the product out of every list that shows it. */
    fun removeProduct(productId: Int) {
        for (recycler in lists) {
            val adapter = recycler.adapter as? ProductListAdapter ?: continue
            val index = adapter.items.indexOfFirst { it.id == productId }
            if (index == -1) continue
            adapter.items = adapter.items.filterIndexed { i, _ -> i != index }.toMutableList()
        }
    }

    /** Puts the edited playlist in place of the one with its id. */
    fun replacePlaylist(playlist: Playlist) {
        for (recycler in lists) {
            val adapter = recycler.adapter as? ProductListAdapter ?: continue
            val index = adapter.items.indexOfFirst { it.id == playlist.id }
            if (index == -1) continue
            adapter.items = adapter.items.mapIndexed { i, product -> if (i == index) playlist else product }.toMutableList()
        }
    }

    fun showEmptyState() {
        ViewUtils.hide(binding.recyclerFive, null)
        binding.swipeRefreshTwo.isRefreshing = false
    }

    fun showSignInState() {
        ViewUtils.hide(binding.recyclerFour, null)
        binding.swipeRefreshTwo.isRefreshing = false
    }

    /** A section's item count in its title; refreshing ends. */
    private fun showCount(title: TextView, count: Int) {
        title.text = count.toString()
        ViewUtils.show(title, null)
        binding.swipeRefreshTwo.isRefreshing = false
    }

    fun showStationCount(count: Int) = showCount(binding.titleFour, count)

    fun showBookCount(count: Int) = showCount(binding.titleFive, count)

    fun showTrackCount(count: Int) = showCount(binding.titleSix, count)

    fun showEpisodeCount(count: Int) = showCount(binding.titleEight, count)

    fun showReleaseCount(count: Int) = showCount(binding.titleTen, count)

    fun showAlbumCount(count: Int) = showCount(binding.titleThirteen, count)

    fun showArtistCount(count: Int) = showCount(binding.titleFourteen, count)

    fun showPodcastCount(count: Int) = showCount(binding.titleSixteen, count)

    /** The audiobook shelf with [items]; [hasMore] lets it ask for the next page. */
    fun showAudiobooks(items: List<Any>, hasMore: Boolean) {
        binding.run {
            ViewUtils.show(listFourteen, null)
            ViewUtils.hide(loadingTwo, null)
            ViewUtils.hide(listThirteen, null)
            ViewUtils.show(frameSix, null)
            ViewUtils.show(recyclerTwo, null)
            ViewUtils.hide(listTwelve, null)
            swipeRefreshTwo.isRefreshing = false
            (recyclerTwo.adapter as? ProductListAdapter)?.let { adapter ->
                adapter.hasMorePages = hasMore
                adapter.items = items.filterIsInstance<Product>().toMutableList()
            }
        }
    }

    /** The second shelf came back empty: its placeholder instead of the list. */
    fun showSecondShelfEmptyState() {
        binding.run {
            ViewUtils.show(listTwentySix, null)
            ViewUtils.hide(loadingThree, null)
            ViewUtils.hide(listTwentyFive, null)
            ViewUtils.hide(frameSeven, null)
            ViewUtils.hide(recyclerThree, null)
            ViewUtils.show(listTwentyFour, null)
            swipeRefreshTwo.isRefreshing = false
        }
    }

    /**
     * The paged product list (ResponseHandler 0) with [items] so far; [hasMore] lets it ask for the
     * next page. The section's views are those its error path (ResponseHandler 11) sets: frameOne the
     * header, loadingFive its loading indicator, listSix its error view, listFive its empty view.
     */
    fun showPlaylists(items: List<Any>, hasMore: Boolean) {
        binding.run {
            ViewUtils.show(frameOne, null)
            frameOne.isClickable = true
            ViewUtils.hide(loadingFive, null)
            ViewUtils.hide(listSix, null)
            ViewUtils.hide(listFive, null)
            ViewUtils.show(productsList, null)
            swipeRefreshTwo.isRefreshing = false
            (productsList.adapter as? ProductListAdapter)?.let { adapter ->
                adapter.loading = false
                adapter.hasMorePages = hasMore
                adapter.items = items.filterIsInstance<Product>().toMutableList()
            }
        }
    }

    /** The paged product list ended (404) with nothing loaded: its empty view, the header not clickable. */
    fun showNoPlaylists() {
        binding.run {
            ViewUtils.show(frameOne, null)
            frameOne.isClickable = false
            ViewUtils.hide(loadingFive, null)
            ViewUtils.hide(listSix, null)
            ViewUtils.show(listFive, null)
            ViewUtils.hide(productsList, null)
            swipeRefreshTwo.isRefreshing = false
        }
    }

    /** Every section's list is taken off the page (the first section came back empty); refreshing ends. */
    fun hideAllSections() {
        for (recycler in lists) ViewUtils.hide(recycler, null)
        ViewUtils.hide(binding.productsList, null)
        binding.swipeRefreshTwo.isRefreshing = false
    }

    fun clearPlaylists() {
        val adapter = binding.productsList.adapter as? ProductListAdapter ?: return
        adapter.items = mutableListOf()
        ViewUtils.hide(binding.productsList, null)
    }

    /** Without the right the action needs (or past the playlist limit), the upgrade dialog. */
    fun showContentOrDialog(cancelable: Boolean) {
        UpgradeDialog(context, cancelable).show()
    }

    fun openPlaylist(playlist: Playlist) {
        context.startActivity(PlaylistActivity::class, PlaylistAction(playlist, 5))
    }

    /** Playlists get the playlist sheet; other products the picker set up for their kind. */
    fun showProductOptions(product: Product, isUserPlaylist: Boolean = false) {
        val setup: (Any?) -> Any? = when (product) {
            is Playlist -> ProductSheetHandler(this, product, isUserPlaylist, false)
            is Artist -> PickerSetup(product, isUserPlaylist, this, 0)
            is Audiobook -> PickerSetup(product, isUserPlaylist, this, 1)
            is Album, is Release -> PickerSetup(product, isUserPlaylist, this, 2)
            is Track -> PickerSetup(product, isUserPlaylist, this, 3)
            is Station -> PickerSetup(product, isUserPlaylist, this, 4)
            else -> PickerSetup(product, isUserPlaylist, this, 5)
        }
        BottomSheetProductPicker(context, setup).show()
    }
}
