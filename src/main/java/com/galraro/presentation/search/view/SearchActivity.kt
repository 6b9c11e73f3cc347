/*
 * Runs the search screen: a search box, a horizontal row of filter chips and a vertical results
 * list. The injected presenter drives the screen through the view contract methods below. Each of
 * those methods switches which of the progress bar, empty state, results list and chip row is
 * visible, then gives items to the adapters. onCreate injects the fields, creates both adapters,
 * registers the listeners and shows the first recent/trending list. The adapters must exist before
 * any show method runs, because those methods cast the list adapters without a null check.
 */
package com.galraro.presentation.search.view

import app.search.ui.SearchResultsAdapter

import ads.DialogHolder
import app.galsalin.AppConfig
import app.audiobook2.AudiobookPlayerConnection
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.applySearchStyle
import app.helpers.bounds
import app.helpers.fadeIn
import app.helpers.navigationBarHeight
import app.helpers.statusBarHeight
import app.helpers.hide
import app.helpers.hideKeyboard
import app.helpers.show
import app.helpers.showIf
import app.helpers.startService
import app.helpers.bindService
import app.image.ThumborImageManager
import app.search.handlers.BaseShelfView
import app.search.handlers.SearchPresenter
import app.search.handlers.SearchViewContract
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.findBackHandler
import app.ui2.InsetDecoration
import app.helpers.onClick as suspendAction
import app.binding.SearchScreenBinding
import focus.SearchFocusChangeListener
import menu.PlaylistProductPickerCallback
import ui.ResultAction
import querytext.SearchQueryTextListener
import app.resources.ResourceUtils
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.galraro.data.search.model.SearchCategory.*
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.SearchResults
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.service.music.MusicPlayerServiceImpl

import javax.inject.Inject

import kotlin.math.ceil
import app.search.ui.SearchActivityCallback
import app.search.ui.SearchActivitySuspendAction

class SearchActivity : LifecycleActivity(), SearchViewContract, BaseShelfView {

    /**
     * Filled by the injection at onCreate; reading any lateinit field here before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var gson: Gson
    /**
     * Inflated on first access, so every method can read views through it; onCreate makes it the
     * content view.
     */
    val binding: SearchScreenBinding by lazy { SearchScreenBinding.inflate(layoutInflater) }

    /**
     * Dismisses and clears the shared dialog first, so a picker left open from this screen does
     * not stay over the player. It then binds the music service with a connection that carries the
     * tracks, the album and the optional start position.
     */
    override fun openAlbumPlayer(album: Album, tracks: List<Track>, trackPosition: Int?){
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null

        val initializer = AudiobookPlayerConnection(tracks, album, trackPosition, this, 1)
        bindService(MusicPlayerServiceImpl::class, initializer)
    }

    override fun setSearchText(searchText: String) {
        // The true flag submits the query as well as filling the box, so the registered query text
        // listener receives it as a search.
        binding.searchView.setQuery(searchText, true)
    }

    /**
     * Opens the bottom sheet picker for a long-pressed result. Each result type passes its own
     * fixed code to ResultAction; playlists use their own picker callback instead. A result of any
     * type not listed here opens nothing, because the when has no else branch.
     */
    override fun showResultOptions(searchResult: SearchResult) {
        when (searchResult) {
            is StationSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 18)).show()
            }
            is ArtistSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 10)).show()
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
                    PlaylistProductPickerCallback(this, searchResult)
                ).show()
            }
            is SongSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 12)).show()
            }
            is VideoSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 13)).show()
            }
            is ProfileSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 14)).show()
            }
            is PodcastSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 15)).show()
            }
            is EpisodeSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 16)).show()
            }
            is AudiobookSearchResult -> {
                BottomSheetProductPicker(this, ResultAction(searchResult, 17)).show()
            }
        }
    }

    /**
     * Shows the empty state view and hides the progress bar, the results list and the filter
     * chips.
     */
    override fun showLoading() {
        binding.progress.hide()
        binding.resultsList.hide()
        binding.emptyState.show()
        binding.filteredList.hide()
    }

    /**
     * Reuses the results adapter created in onCreate. It turns selection mode off and applies the
     * explicit filter flag before setting items, so those flags are in place for the new list. The
     * chip row's visibility is left unchanged.
     */
    override fun showFilteredResults(filteredSearchResults: ArrayList<SearchResult>,
                                     explicitFilter: Boolean, scrollToTop: Boolean) {
        binding.progress.hide()
        binding.emptyState.hide()
        binding.resultsList.show()
        binding.searchView.show()

        val adapter: SearchResultsAdapter = (binding.resultsList.adapter as SearchResultsAdapter)
        adapter.filterExplicit = explicitFilter
        adapter.selectionMode = false
        adapter.setItems(filteredSearchResults)
        if (scrollToTop) {
            binding.resultsList.scrollToPosition(0)
        }
    }

    /**
     * Builds one flat list: each header (RECENT, TRENDING) goes in only if its section has
     * entries. For example, 2 recent items and 0 trending give [RECENT, r1, r2]. If both lists are
     * empty, the list stays visible with no rows. Selection mode is on only for this list.
     */
    override fun showTrendingSearches(recentlyPlayedResults: List<SearchResult>,
                                      trendingSearches: List<SearchResult>) {
        binding.progress.hide()
        binding.emptyState.hide()
        binding.resultsList.show()
        binding.filteredList.hide()

        val adapter: SearchResultsAdapter = (binding.resultsList.adapter as SearchResultsAdapter)
        adapter.filterExplicit = false
        adapter.selectionMode = true

        val items = mutableListOf<Any>()
        if (recentlyPlayedResults.isNotEmpty()) {
            items.add(RECENT)
            items.addAll(recentlyPlayedResults)
        }
        if (trendingSearches.isNotEmpty()) {
            items.add(TRENDING)
            items.addAll(trendingSearches)
        }
        adapter.setItems(items)
    }

    /**
     * Same visibility as showLoading, with the message set to the no results text.
     */
    override fun showEmptyState() {
        binding.progress.hide()
        binding.resultsList.hide()
        binding.emptyState.show()
        binding.filteredList.hide()
        binding.tvResultEmpty.setText(R.string.no_results_found)
    }

    /**
     * The filter chip row keeps whatever visibility it had.
     */
    override fun showProgress() {
        binding.progress.show()
        binding.resultsList.hide()
        binding.emptyState.hide()
    }


    /**
     * Turns the grouped results into one flat adapter list: a category header, then that
     * category's results, in the fixed order below. It also records a count per category and
     * collects the chips to show.
     */
    override fun showSearchResults(results: SearchResults) {
        binding.progress.hide()
        val itemList = mutableListOf<Any>()
        val filteredTypes = mutableListOf(ALL)

        val adapter: SearchResultsAdapter = (binding.resultsList.adapter as SearchResultsAdapter)
        // Config flags pick which label each group uses. For artists, series wins over singers.
        // For example, artistsAsSeries=true gives SERIES whatever artistsAsSingers holds.
        val artistCategory = if (config.artistsAsSeries) {
            SERIES
        } else {
            if (config.artistsAsSingers) {
                SINGERS
            } else {
                ARTISTS
            }
        }
        val songCategory = if (config.songsAsEpisodes) {
            EPISODES
        } else {
            SONGS
        }
        val albumCategory = if (config.albumsAsStories) {
            STORIES
        } else {
            ALBUMS
        }
        val stationCategory = if (config.showStations) {
            STATIONS
        } else {
            MIXES
        }
        val audiobooksCategory = if (config.audiobooksAsAudioDramas) {
            AUDIO_DRAMAS
        } else {
            AUDIOBOOKS
        }
        // Uses the same flag as the audiobook category, so the books and their authors always use
        // matching labels.
        val audiobookAuthorsCategory = if (config.audiobooksAsAudioDramas) {
            AUDIO_DRAMA_AUTHORS
        } else {
            AUDIOBOOK_AUTHORS
        }
        // This order is the order of the sections on screen.
        val categories = listOf(
            TOP_HIT,
            artistCategory,
            songCategory,
            albumCategory,
            VIDEOS,
            PLAYLISTS,
            stationCategory,
            PROFILES,
            PODCASTS,
            PODCAST_EPISODES,
            PODCAST_HOSTS,
            LIVE_CHANNELS,
            LIVE_SHOWS,
            audiobooksCategory,
            audiobookAuthorsCategory,
            KARAOKE
        )

        for (category in categories) {
            // Labels that share data map to one results field. The throwing else covers any
            // category that has no branch, so a category added to the list above needs a branch
            // here too.
            val categoryResults = when (category) {

                TOP_HIT -> {
                    // The top hit becomes a one-item list, or null when there is none, which skips
                    // the section.
                    results.findTopResult()?.let { listOf(it) }
                }

                ARTISTS, SINGERS, SERIES -> {
                    results.artists
                }

                KARAOKE -> {
                    results.karaoke
                }

                SONGS, EPISODES -> {
                    results.songs
                }

                ALBUMS, STORIES -> {
                    results.albums
                }

                VIDEOS -> {
                    results.videos
                }

                PLAYLISTS, PLAYLISTS_AS_MIX -> {
                    results.playlists
                }

                STATIONS, MIXES -> {
                    results.stations
                }

                PROFILES -> {
                    results.profiles
                }

                PODCASTS -> {
                    results.podcasts
                }

                PODCAST_EPISODES -> {
                    results.episodes
                }

                PODCAST_HOSTS -> {
                    results.podcastHosts
                }

                LIVE_CHANNELS -> {
                    results.liveChannels
                }

                LIVE_SHOWS -> {
                    results.liveShows
                }

                AUDIOBOOKS, AUDIO_DRAMAS -> {
                    results.audiobooks
                }

                AUDIOBOOK_AUTHORS, AUDIO_DRAMA_AUTHORS -> {
                    results.audiobookAuthors
                }

                else -> throw IllegalArgumentException(
                    "Search category: ${category.name} not supported")
            }
            // Skips both null and empty groups. For example, a top hit, 3 artists, no songs and 2
            // albums give items [TOP_HIT, hit, ARTISTS, a1, a2, a3, ALBUMS, b1, b2] and chips
            // [ALL, ARTISTS, ALBUMS].
            if (categoryResults?.isNotEmpty() == true) {
                // The top hit gets no filter chip of its own
                if (category != TOP_HIT) {
                    filteredTypes.add(category)
                }
                itemList.add(category)
                // Saves the group size for the adapter under its category; put replaces the count
                // for a category already in the map.
                adapter.categoryCounts.put(category, categoryResults.size)
                itemList.addAll(categoryResults)
            }
        }

        binding.emptyState.hide()
        binding.resultsList.show()
        binding.searchView.show()
        binding.filteredList.show()

        // Both flags are reset, because the trending and filtered views set them differently.
        adapter.filterExplicit = false
        adapter.selectionMode = false
        adapter.setItems(itemList)
        binding.resultsList.scrollToPosition(0)

        (binding.filteredList.adapter as SearchFilterAdapter).apply {
            // Each new search selects ALL again. The chip list is then cleared and refilled in
            // place, and the whole row is redrawn.
            updateSelectedType(ALL)
            (availableTypes as MutableList<SearchCategory>).apply {
                clear()
                addAll(filteredTypes)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Walks the view tree depth first, restyling the search box's text field and icons. The search
     * button icon is gray; every other icon gets the header text color.
     */
    override fun tintViews(view: View?) {
        if (view != null) {
            if (view is EditText) {
                view.setTextColor(ContextCompat.getColor(this, R.color.nav_default_icon))
                view.hint = ""
                // Adds 8dp of left and right padding converted to pixels; for example, at density
                // 2.75 that is 22 px.
                view.setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources.displayMetrics).toInt(), 0,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        resources.displayMetrics).toInt(), 0)
            } else if (view is ImageView) {
                if (view.equals(binding.searchView.findViewById<ImageView>(R.id.search_button))) {
                    view.setColorFilter(Color.GRAY)
                } else {
                    view.setColorFilter(ContextCompat.getColor(
                        this,
                        R.color.onboarding_header_text_color))
                }
            } else if (view is ViewGroup) {
                // Recurses into every child, so nested fields and icons inside the search view's
                // layouts are reached too.
                for (i in 0 until view.childCount) {
                    val child: View = view.getChildAt(i)
                    tintViews(child)
                }
            }
        }

    }

    /**
     * Only a touch-down event is examined, and only when a back handler exists and is not
     * expanded. A touch outside the search box hides the keyboard; a touch inside it clicks the
     * box. Every path still passes the event on to the default dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val delegate = findBackHandler()
        return when {
            delegate == null -> {
                super.dispatchTouchEvent(ev)
            }
            ev.action != MotionEvent.ACTION_DOWN -> {
                super.dispatchTouchEvent(ev)
            }
            delegate.isExpanded() -> {
                super.dispatchTouchEvent(ev)
            }
            // The bounds are compared with the event's x and y truncated to whole pixels.
            !binding.searchView.bounds.contains(ev.x.toInt(), ev.y.toInt()) -> {
                binding.searchView.hideKeyboard()
                return super.dispatchTouchEvent(ev)
            }
            else -> {
                binding.searchView.performClick()
                super.dispatchTouchEvent(ev)
            }
        }
    }

    /**
     * Hides the chip row before the exit transition starts.
     */
    override fun finishAfterTransition() {
        binding.filteredList.hide()
        super.finishAfterTransition()
    }

    /**
     * Order matters here: injection before any presenter use, the presenter links before the first
     * show call, and both adapters before the search text is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Number of result rows that fit on the screen
        val availableHeight = Resources.getSystem().displayMetrics.heightPixels - statusBarHeight() - navigationBarHeight()
        val itemHeight = resources.getDimension(R.dimen.song_item_size)
        val initialVisibleItems = ceil(availableHeight / itemHeight).toInt()

        (applicationContext as TunedApplication).createFactory().inject(this)
        // The activity serves as both the view and the callback; the cast at the show call below
        // depends on this assignment.
        presenter.view = this
        presenter.callback = this
        presenter.initialItemCount = initialVisibleItems
        setSupportActionBar(binding.toolbar)

        // The chips scroll sideways, with spacing taken from the list item space dimension.
        binding.filteredList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.filteredList.adapter = SearchFilterAdapter(
            SearchActivityCallback(this, 0)
        )
        binding.filteredList.addItemDecoration(
            InsetDecoration(
                ResourceUtils.dimenPx(R.dimen.list_item_space, this)
            )
        )

        binding.resultsList.layoutManager = LinearLayoutManager(this)
        val userRepository = presenter.dataSource.userRepository as UserRepository
        // A missing current user counts as not a sub-profile.
        val isSubProfile = userRepository.currentUser?.isSubProfile ?: false

        // The adapter gets the flag and several activity callbacks, each built with its own index.
        binding.resultsList.adapter =
            SearchResultsAdapter(
                this,
                imageManager,
                config,
                isSubProfile,
                SearchActivityCallback(this, 1),
                SearchActivityCallback(this, 3),
                SearchActivityCallback(this, 4),
                LibraryPresenter(this, 1)
            )

        // The clear and podcasts buttons run their actions through the suspend click helper, each
        // with its own index.
        binding.clear.suspendAction(SearchActivitySuspendAction(this, 0))
        binding.podcasts.suspendAction(SearchActivitySuspendAction(this, 1))

        binding.searchView.background = ContextCompat.getDrawable(this, R.drawable.search_bg_ripple)
        tintViews(binding.searchView)
        binding.progress.hide()
        binding.searchView.applySearchStyle()
        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(this, 2))
        // Registered before the intent's query is applied below, so the submitted query reaches
        // this listener.
        binding.searchView.setOnQueryTextListener(SearchQueryTextListener(this))

        // A query passed in the intent fills and submits the search. The keyboard is then hidden
        // twice: once through the input method manager and once through the helper.
        if(intent.hasExtra("search_query")){
            val searchQuery = intent.getStringExtra("search_query")
            searchQuery?.let {
                setSearchText(it)
            }
            val imm = app.helpers.SystemServices.inputMethodManager(this)
            imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
            binding.searchView.hideKeyboard()
        }

        // Fills the list with recent and trending searches at start-up, through the same method
        // the presenter uses.
        val recentSearches = presenter.dataSource.getRecentSearches()
        val trendingSearches = presenter.trendingSearches
        (presenter.view as SearchActivity).showTrendingSearches(recentSearches, trendingSearches)

        if(config.carouselType.usesSecondaryLayout()){
            binding.toolbar.fadeIn()
        }
        binding.podcasts.showIf(config.podcastsButtonEnabled)
        binding.clear.showIf(!config.clearButtonHidden)

        // With both buttons hidden, the search box gets the search margin on its right side.
        if(!config.podcastsButtonEnabled && config.clearButtonHidden){
            //update margin for search view when the podcast and clear buttons are gone
            val layoutParams = binding.searchView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.search_margin)
            binding.searchView.layoutParams = layoutParams
        }

        // Back presses go to the activity callback registered here; the presenter is added as a
        // lifecycle component.
        onBackPressedDispatcher.addCallback(onBackPressed = SearchActivityCallback(this, 5))
        components.add(LifecycleDelegate(presenter))
        components.add(BackPressCallback(this, true))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button goes through the back dispatcher, so it is handled like a back
        // press. The default handling still runs afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
