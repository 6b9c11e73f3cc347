/*
 * Shows one artist: a collapsing header with the artist's name and art, and a two-column grid
 * below it that starts with an albums header and a loading row, which are replaced by the albums
 * once they arrive. onCreate takes the presenter, image manager and config from the application's
 * factory and makes this activity the presenter's view and router. Clicks and menu actions go to
 * the presenter. The presenter calls back into bindArtist, setAlbums and setFavorite. The favorite
 * state they leave behind decides what finish returns to the caller.
 */
package com.galraro.presentation.artist.view

import app.artist.presenter.ArtistPresenter
import app.helpers.onClick
import databinding.ArtistActivityBinding
import app.ui2.GridSpacingDecoration
import extensions.activityForResult
import extensions.createShareIntent
import app.helpers.toolbarHeight as getActionBarSize
import app.helpers.statusBarHeight
import extensions.loadImageWithPalette
import app.helpers.setVisible
import app.helpers.tint
import app.landing.RecyclerItemSpanLookup
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import app.library.adapter.MediaItemGridAdapter as MediaItemAdapter
import app.library.adapter.ProductListAdapter
import navigation.Navigator
import app.ui.list.ActionHeaderAdapter
import app.ui.list.RetryAdapter
import app.ui.list.TextAdapter as SectionHeaderAdapter
import app.galsalin.AppConfig
import com.google.android.material.appbar.AppBarLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.user.UserRepository
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class HPArtistActivity : LifecycleActivity() {

    /**
     * Built on first access, which is the setContentView call in onCreate; every view is reached
     * through it.
     */
    val binding by lazy { ArtistActivityBinding.inflate(layoutInflater) }
    /**
     * These three are assigned in onCreate, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ArtistPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    /**
     * Pixel threshold for the offset listener: the header counts as collapsed once no more than
     * this much of its scroll range is left.
     */
    var collapsedActionBarHeight: Int = 0
    /**
     * Starts as colorPrimary and is replaced by the palette colour from bindArtist; the offset
     * listener applies it on its next call.
     */
    var collapsedColor: Int = 0

    /** Whether the artist can be shared: the same config switch the other artist screen shows its share button by. */
    val isLink: Boolean
        get() = config.showArtistShare
    /** Dark muted colour of the artist art; ArtistScreenHandlers keeps it when the palette has none. */
    var paletteColor: Int = 0
    var artistArtLoaded = false

    /**
     * Stays null until setFavorite runs, and finish reports a result only when this is exactly
     * false.
     */
    var favorite: Boolean? = null

    /**
     * Kept so setFavorite can swap its icon; while the menu is not yet created, only the star
     * button changes.
     */
    var favoriteMenuItem: MenuItem? = null

    var hasUpdates: Boolean = false

    /**
     * Created in onCreate but attached to the list only by setAlbums.
     */
    lateinit var albumsAdapter: MediaItemAdapter
    lateinit var loadingAdapter: ActionHeaderAdapter
    lateinit var pagingAdapter: RetryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.view)

        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.audiobookPresenterProvider6.get() as ArtistPresenter
        val appComponent = component.appComponent
        imageManager = appComponent.thumborImageManager
        config = appComponent.appConfig

        // Both are set before the presenter is registered as a lifecycle component at the end of
        // onCreate.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // White, so the up arrow shows over the header art.
        binding.toolbar.navigationIcon?.tint(
            Color.WHITE
        )

        collapsedColor = ContextCompat.getColor(this, R.color.colorPrimary)
        collapsedActionBarHeight = resources.getDimensionPixelSize(R.dimen.collapsed_header_height)

        // Push the header content below the status bar and toolbar.
        binding.spacer.layoutParams = (binding.spacer.layoutParams as FrameLayout.LayoutParams
            ).also {
            val actionBarSize = getActionBarSize()
            it.topMargin = statusBarHeight() + actionBarSize
            // -8dp in pixels, so the next view overlaps the spacer; at density 2.0 this gives -16.
            it.bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -8f, resources.displayMetrics
            ).toInt()
        }

        // Captured by the listener and cached on its first call; while totalScrollRange is 0 it is
        // read again on each call.
        var scrollRange = 0
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == 0) {
                scrollRange = appBarLayout.totalScrollRange
            }
            // Show the toolbar title once the header has collapsed under it.
            val collapsed = scrollRange + verticalOffset <= collapsedActionBarHeight
            binding.toolbar.setBackgroundColor(if (collapsed) collapsedColor else 0)
            binding.toolbar.setTitleTextColor(if (collapsed) Color.WHITE else 0)
        })

        albumsAdapter = MediaItemAdapter(imageManager, config, 2) { presenter.openAlbum(it) }
        loadingAdapter = ActionHeaderAdapter { presenter.loadMore() }
        pagingAdapter = RetryAdapter({ presenter.reloadProducts() }, { presenter.loadMore() })

        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = RecyclerItemSpanLookup(this, 3)
        binding.recycler.layoutManager = layoutManager
        // The order matters: setAlbums removes the adapter at index 1, which is loadingAdapter
        // only while the header stays first.
        binding.recycler.adapter = ConcatAdapter(
            SectionHeaderAdapter(getString(R.string.albums)) { presenter.playAll() },
            loadingAdapter
        )
        binding.recycler.addItemDecoration(
            GridSpacingDecoration()
        )

        binding.play.onClick { presenter.playAll() }
        binding.ivStar.onClick { presenter.toggleFollow() }
        binding.queue.onClick { presenter.addToQueue() }
        binding.content.onClick { presenter.showArtistInfo() }

        binding.play.setVisible(false)
        binding.ivStar.setVisible(false)

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_artist, menu)
        // This code only ever sets the item to visible. A sub-profile therefore keeps the
        // visibility from the menu resource, and a null user counts as not a sub-profile.
        favoriteMenuItem = menu.findItem(R.id.action_fav)
        favoriteMenuItem?.let { menuItem ->
            with(config) {
                // Sub-profiles cannot follow artists.
                if (presenter.facade.userRepository.currentUser?.isSubProfile != true) {
                    menuItem.isVisible = true
                }
            }
        }
        menu.findItem(R.id.action_share).isVisible = isLink
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Navigator.finish(
                this
            )
            R.id.action_share -> {
                val router = presenter.router
                // Opens the share intent for a result; the callback yields whether the result code
                // was RESULT_OK.
                router.activityForResult(router.createShareIntent(), true) { resultCode: Int, _: Intent? -> resultCode == Activity.RESULT_OK }
            }
            R.id.action_fav -> presenter.toggleFollow()
            else -> super.onOptionsItemSelected(item)
        }
        // True is returned for every item, the else branch included.
        return true
    }

    /**
     * The presenter calls this; useLoadMore toggles the adapter's footer row, and the items are
     * set before the adapter swap.
     */
    fun setAlbums(albums: List<Album>, useLoadMore: Boolean) {
        val adapter = albumsAdapter
        adapter.showFooterRow = useLoadMore
        adapter.setItems(albums)

        val concat = binding.recycler.adapter as ConcatAdapter

        if (concat.adapters.any { it is ProductListAdapter }) {
            // The albums section is already shown.
            return
        }
        // Replace the loading section with the albums.
        concat.removeAdapter(concat.adapters[1])
        concat.addAdapter(albumsAdapter)
    }

    fun bindArtist(artist: Artist) {
        // The same name goes to the toolbar and the header; the title colour of 0 keeps it hidden
        // until the offset listener sees a collapsed header.
        val name = artist.getDisplayName(this)
        supportActionBar?.title = name
        binding.name.text = name
        binding.toolbar.setTitleTextColor(0)
        setContentVisible(artist.content != null)

        artist.image?.also { image: String ->
            imageManager.bindActivity(this)
            // The palette callback overwrites collapsedColor, so the collapsed toolbar takes its
            // colour from the art.
            binding.appBarLayout.loadImageWithPalette(imageManager, image) { color -> collapsedColor = color }
            // The pixel size is fed to buildThumborUrl after setUrl; downloadAndLoad then puts the
            // bitmap into the header image.
            val size = resources.getDimensionPixelSize(R.dimen.artist_header_image_size)
            imageManager.bindActivity(this)
            imageManager.setUrl(image)
            imageManager.buildThumborUrl(size)
            imageManager.downloadAndLoad { bitmap: android.graphics.Bitmap -> binding.image.setImageBitmap(bitmap) }
        }
    }

    fun setContentVisible(visible: Boolean) { binding.content.setVisible(visible) }

    /**
     * Both icons follow the same flag: 36dp for the header star and 24dp for the menu item.
     */
    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
        binding.ivStar.setImageResource(
            if (favorite) R.drawable.ic_favorite_white_36dp else R.drawable.ic_favorite_border_white_36dp
        )
        favoriteMenuItem?.setIcon(
            if (favorite) R.drawable.ic_favorite_white_24dp else R.drawable.ic_favorite_border_24dp
        )
    }

    override fun finish() {
        // Tell the caller which artist was unfollowed.
        if (favorite == false) {
            // From API 33 the typed overload is used; older versions fall back to the untyped
            // call.
            val artist = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("artist", Artist::class.java)
            } else {
                intent.getParcelableExtra<Artist>("artist")
            }
            // With no parcelled artist and artist_id 42 the result is 42; with neither extra
            // present it is -1.
            val id = artist?.id ?: intent.getIntExtra("artist_id", -1)
            setResult(Activity.RESULT_OK, Intent().putExtra("updated_product_id", id))
        }
        super.finish()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
