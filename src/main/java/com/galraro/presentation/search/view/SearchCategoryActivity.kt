/*
 * Hosts search results for a single category, which is read from the intent, and lets the user
 * switch between a card list and a grid. In onCreate the activity builds its presenter and image,
 * config and Gson dependencies from the application factory. It then registers itself as the
 * presenter's view and router, and passes the presenter how many items fill one screen in each
 * layout. The presenter calls back into showResults and showEmptyState. Each toggle of the grid
 * menu item rebuilds the RecyclerView through setupRecycler and hands the presenter's current
 * items to the new adapter.
 */
package com.galraro.presentation.search.view

import app.resources.ResourceUtils
import ads.DialogHolder
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsalin.AppConfig
import app.audiobook2.AudiobookPlayerConnection
import app.dranera.DispatchingCallback
import app.binding.SearchCategoryBinding
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.landing.RecyclerItemSpanLookup
import handlers.AuthenticationManager
import handlers.PlaylistFetchFunction
import app.search.handlers.SearchCategoryPresenter
import ui.ResultAction
import app.search.ui.SearchCategoryInitializer
import app.search.ui.SearchClickHandler
import app.search.ui.SearchGridAdapter
import app.search.ui.SearchResultsAdapter
import app.search.ui.BaseSearchResultsAdapter
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui2.OffsetDecoration
import dagger.internal.Preconditions
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.data.user.UserRepository
import com.galraro.service.music.MusicPlayerServiceImpl
import navigation.Navigator

/**
 * Acts as the presenter's view and router. The two implemented interfaces let playlist and album
 * actions from the result sheets call back into this activity.
 */
class SearchCategoryActivity : LifecycleActivity(), AuthenticationManager, PlaylistFetchFunction {

    companion object {

        const val DEFAULT_FLAG = 0

    }

    // View binding, created on first access
    val bindingLazy = lazy(SearchCategoryInitializer(this, 3))
    /**
     * Reading this property forces the lazy value, so the first access, in onCreate's
     * setContentView, creates the binding before anything else touches its views.
     */
    val binding: SearchCategoryBinding
        get() = bindingLazy.value as SearchCategoryBinding

    lateinit var presenter: SearchCategoryPresenter

    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig
    lateinit var gson: Gson

    /**
     * Used both as the grid's column count and as the multiplier for the presenter's grid page
     * size in onCreate.
     */
    val spanCount = 2

    /**
     * Starts false, so the first setupRecycler call in onCreate builds the linear list.
     */
    var gridMode = false

    override fun playAlbumTracks(album: Album, tracks: List<*>, startPosition: Int?) {
        // The shared dialog is dismissed and its static reference cleared before playback starts,
        // so no stale dialog stays attached to this activity.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null

        // Passes the service class and a connection object holding the tracks, album, optional
        // start position and this activity to ViewUtils.bindService.
        ViewUtils.bindService(
                this,
                MusicPlayerServiceImpl::class,
                AudiobookPlayerConnection(
                        tracks,
                        album,
                        startPosition,
                        this,
                        2
                )
        )
    }

    /**
     * Rebuilds layout manager, decorations and adapter for the current gridMode, and is called
     * again on every toggle.
     */
    fun setupRecycler() {
        // remove current item decorations

        while (binding.recycler.itemDecorationCount > 0) {
            // Decorations are always removed at index 0 until none are left. Without this, each
            // grid toggle would stack another OffsetDecoration and the spacing would grow.
            binding.recycler.removeItemDecorationAt(0)
        }

        // Read before the adapter is replaced, because the old adapter is lost afterwards. On the
        // first call from onCreate no adapter is set yet, so this is null.
        val explicitFilter = when (binding.recycler.adapter) {
            is BaseSearchResultsAdapter -> {
                (binding.recycler.adapter as BaseSearchResultsAdapter).filterExplicit
            }
            else -> null
        }

        // set layout manager and adapter for the current mode
        when (gridMode) {
            true -> {
                val gridLayoutManager = GridLayoutManager(this, spanCount)
                // The span lookup decides per position how many of the spanCount columns an item
                // takes.
                gridLayoutManager.spanSizeLookup = RecyclerItemSpanLookup(this, 4)
                binding.recycler.layoutManager = gridLayoutManager

                val ogc = ResourceUtils.dimenPx(R.dimen.offset_small, this)
                val obc = ResourceUtils.dimenPx(R.dimen.player_track_description_height, this)
                // The bottom padding is logo_dimen plus player_track_description_height, so for
                // example 48px plus 64px gives 112px, while the sides and top get only
                // offset_small.
                val acc = ResourceUtils.dimenPx(R.dimen.logo_dimen, this) + obc

                binding.recycler.setPadding(ogc, ogc, ogc, acc)
                binding.recycler.addItemDecoration(OffsetDecoration(ogc, 1))

                // A null current user counts as not being a sub-profile, and the flag is fixed
                // into the adapter when it is built.
                binding.recycler.adapter = SearchGridAdapter(
                        imageManager,
                        config,
                        spanCount,
                        (presenter.facade.userSource as UserRepository).currentUser?.isSubProfile ?: false,
                        SearchClickHandler(this, 0),
                        SearchClickHandler(this, 1),
                        SearchClickHandler(this, 3),
                        SearchCategoryInitializer(this, 1)
                )
            }
            else -> {
                // The list branch builds a fresh adapter, so the items have to be supplied again
                // through showResults after a toggle.
                binding.recycler.layoutManager = LinearLayoutManager(this)

                binding.recycler.adapter = SearchResultsAdapter(
                        this,
                        imageManager,
                        config,
                        (presenter.facade.userSource as UserRepository).currentUser?.isSubProfile ?: false,
                        SearchClickHandler(this, 4),
                        SearchClickHandler(this, 5),
                        SearchClickHandler(this, 6),
                        SearchCategoryInitializer(this, 2)
                )
            }
        }

        // Applied only when the old adapter was a BaseSearchResultsAdapter; otherwise the new adapter
        // keeps its own default filter.
        explicitFilter?.apply {
            (binding.recycler.adapter as BaseSearchResultsAdapter).filterExplicit = this
        }
    }

    /**
     * Picks the bottom-sheet action by the result's runtime type. Playlists get a
     * DispatchingCallback bound to this activity instead of a ResultAction. A result type not
     * listed here shows no sheet.
     */
    fun showResultMenu(searchResult: SearchResult) {
        /* offer options for selected item */
        when (searchResult) {
            is StationSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 18)
                ).show()
            }
            is ArtistSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 10)
                ).show()
            }
            is AlbumSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 11)
                ).show()
            }
            is PlaylistSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        DispatchingCallback(9, searchResult, this)
                ).show()
            }
            is SongSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 12)
                ).show()
            }
            is VideoSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 13)
                ).show()
            }
            is ProfileSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 14)
                ).show()
            }
            is PodcastSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 15)
                ).show()
            }
            is EpisodeSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 16)
                ).show()
            }
            is AudiobookSearchResult -> {
                BottomSheetProductPicker(
                        this,
                        ResultAction(searchResult, 17)
                ).show()
            }
        }
    }

    fun showLoading() {
        // Makes the same visibility calls as showEmptyState, without setting the message text.
        ViewUtils.hide(binding.progress, null)
        ViewUtils.hide(binding.recycler, null)
        ViewUtils.show(binding.emptyState, null)
    }

    /**
     * The adapter must be a BaseSearchResultsAdapter, or the cast fails. The footer flag is set
     * before the items, so the new list is laid out with the right footer.
     */
    fun showResults(items: ArrayList<Any>, showFooter: Boolean) {
        ViewUtils.hide(binding.progress, null)
        ViewUtils.hide(binding.emptyState, null)
        ViewUtils.show(binding.recycler, null)

        (binding.recycler.adapter as BaseSearchResultsAdapter).apply {
            this.showFooter = showFooter
            setItems(items)
        }
    }

    /**
     * Only visibility and the message change here, and the adapter's items are left as they were.
     */
    fun showEmptyState() {
        ViewUtils.hide(binding.progress, null)
        ViewUtils.hide(binding.recycler, null)
        ViewUtils.show(binding.emptyState, null)

        binding.emptyMessage.setText(R.string.search_listEmpty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy binding is created here, so it exists before setupRecycler and the toolbar
        // setup read it.
        setContentView(binding.root)

        with ((applicationContext as TunedApplication).createFactory()) {
            // The presenter comes from the factory's provider, and the other three dependencies
            // come from the app component.
            presenter = credentialsFactoryProvider1.get() as SearchCategoryPresenter
            val appModule = this.appComponent
            val trackSource = appModule.thumborImageManager
            // Dagger's check throws if the component returned null, so a missing dependency fails
            // here and not later at first use.
            Preconditions.checkNotNullFromComponent(trackSource)
            imageManager = trackSource
            val localStore = appModule.appConfig
            Preconditions.checkNotNullFromComponent(localStore)
            config = localStore
            val gsonInstance = appModule.gson
            Preconditions.checkNotNullFromComponent(gsonInstance)
            gson = gsonInstance
        }

        // This is the full device display height in pixels, from system resources and not from
        // this activity's window.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val navHeight = ViewUtils.getNavigationBarHeight(this).toFloat()
        val tabHeight = ViewUtils.getToolbarHeight(this).toFloat()

        // Rounds up how many grid rows fit on one screen and multiplies by the columns. For
        // example, (1920 − 100 − 160) / 300 ≈ 5.53 rounds to 6, and 6 × 2 = 12 items.
        val gridC = Math.ceil(
                ((heightPixels.toFloat() - navHeight - tabHeight) /
                        resources.getDimension(R.dimen.landing_maxPlaylistImage)).toDouble()
        ).toInt() * spanCount

        // The same screen height divided by the list row height, with no column factor. For
        // example, 1660 / 200 = 8.3 rounds to 9 items.
        val listC = Math.ceil(
                ((heightPixels.toFloat() - navHeight - tabHeight) /
                        resources.getDimension(R.dimen.landing_playlistImageHeight)).toDouble()
        ).toInt()

        // These fields are set before the LifecycleDelegate is added below, so they are ready by
        // the time the delegate passes lifecycle events to the presenter.
        presenter.view = this
        presenter.router = this
        presenter.listSpan = listC
        presenter.gridSpan = gridC

        setSupportActionBar(binding.toolbarLayout.toolbar as Toolbar)
        val category = intent.getStringExtra("search_category")?.let {
            // valueOf throws if the extra is not an exact SearchCategory name. A missing extra
            // leaves category null and the toolbar title unchanged.
            SearchCategory.valueOf(it)
        }
        category?.run {
            supportActionBar?.setTitle(getString(this.resLabel))
        }

        // Runs with gridMode still false, so the first adapter is the linear SearchResultsAdapter.
        setupRecycler()
        with (components) {
            add(LifecycleDelegate(presenter))
            add(BackPressCallback(this@SearchCategoryActivity, true))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)

        val gridMenuItem = menu?.findItem(R.id.grid)
        val settingsMenuItem = menu?.findItem(R.id.settings)

        // The grid icon is set only in list mode. In grid mode the item keeps whatever icon the
        // menu resource gives it.
        if (!gridMode)
            gridMenuItem?.setIcon(R.drawable.ic_view_grid)

        settingsMenuItem?.setIcon(R.drawable.ic_settings)
        settingsMenuItem?.setVisible(true)

        return super.onCreateOptionsMenu(menu)
    }

    // Handle item selection.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.grid -> {
                /* grid mode */
                with(presenter) {
                    // Despite its name, this holds the old adapter's footer flag, read before
                    // setupRecycler replaces the adapter so the flag can be passed on to the new
                    // one.
                    val explicitFilter = (binding.recycler.adapter as BaseSearchResultsAdapter).showFooter
                    // presenter.view was set to this activity in onCreate, so this flips the
                    // activity's own gridMode and rebuilds its recycler.
                    with(view) {
                        gridMode = !gridMode
                        setupRecycler()
                    }
                    // The items are pushed to the new adapter only when no search is running and
                    // the presenter already has items. Otherwise the new adapter stays empty until
                    // the presenter next calls back.
                    if (searchObservable == null && items.isEmpty().not()) {
                        if (items.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.showResults(items, explicitFilter)
                        }
                    }
                    // The icon shows the layout a tap would switch to: the card icon while in grid
                    // mode, and the grid icon while in list mode.
                    if (gridMode) {
                        item.setIcon(R.drawable.ic_view_card)
                    } else {
                        item.setIcon(R.drawable.ic_view_grid)
                    }
                }
            }
            R.id.settings -> {
                Navigator.openSettings(this)
            }
        }
        // Both handled items fall through to the superclass, whose result is returned in every
        // case.
        return super.onOptionsItemSelected(item)
    }
}
