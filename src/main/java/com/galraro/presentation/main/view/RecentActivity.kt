/*
 * Builds a tabbed screen of recent items in which every tab is a PlaylistProductView page told
 * apart only by its "recent_type" argument. onCreate reads AppConfig from the application's
 * component, picks the title from two intent flags, builds the page list from config switches,
 * hands it to ViewPagerAdapter and links the tabs through TabLayoutMediator. The options menu
 * flips isListMode and pushes the new value to each callback in listeners, so a page only learns
 * of a switch if it registered before the toggle.
 */
package com.galraro.presentation.main.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import app.galsalin.AppConfig
import app.binding.ActivityRecentBinding
import app.helpers.setVisible
import app.landing.PlaylistProductView
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.TabPagerLifecycle
import app.ui2.Page
import app.ui2.ViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import dagger.internal.Preconditions

class RecentActivity : LifecycleActivity() {

    private val binding by lazy { ActivityRecentBinding.inflate(layoutInflater) }
    lateinit var config: AppConfig
    lateinit var viewPagerAdapter: ViewPagerAdapter

    var isCurrentReading: Boolean = false
    var isFinishedReading: Boolean = false
    var isListMode: Boolean = true
    /**
     * Each callback receives the new isListMode value on every toggle; nothing in this class adds
     * to the list.
     */
    val listeners = mutableListOf<(Boolean) -> Unit>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val component = (applicationContext as TunedApplication).createFactory().appComponent
        val appConfig = component.appConfig
        Preconditions.checkNotNullFromComponent(appConfig)
        config = appConfig
        // Resolves homeProvider and checks the result is non-null; the instance itself is not
        // kept.
        Preconditions.checkNotNullFromComponent(component.homeProvider.get())

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Missing extras or a missing key both yield false.
        isCurrentReading = intent.extras?.getBoolean("is_current_reading") ?: false
        isFinishedReading = intent.extras?.getBoolean("is_finished_reading") ?: false

        // If both flags are set, the current-reading title wins because it is checked first.
        binding.title.setText(
            when {
                isCurrentReading -> R.string.bookshelf_current_reading_content_description
                isFinishedReading -> R.string.bookshelf_finished_reading_content_description
                else -> R.string.bookshelf_recently_listened_content_description
            }
        )

        val stringAudiobooks = getString(if (config.shortAudiobookLabel) R.string.audiobooks else R.string.playlists)
        val stringPlaylists = getString(R.string.playlists_title)
        val stringAlbums =
            getString(if (config.altAlbumLabel) R.string.recent_albums_alt else R.string.albums)
        val stringStations =
            getString(if (config.altStationLabel) R.string.recent_stations_alt else R.string.recent_stations_title)

        val playlists = Page(
            title = stringPlaylists,
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "PLAYLIST")
        )
        val tracks = Page(
            title = getString(R.string.tracks),
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "TRACK")
        )
        val videos = Page(
            title = getString(R.string.videos_title),
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "VIDEO")
        )
        val albums = Page(
            title = stringAlbums,
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "ALBUM")
        )
        val stations = Page(
            title = stringStations,
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "STATION")
        )
        val artists = Page(
            title = getString(if (config.altArtistLabel) R.string.recent_artists_alt else R.string.recent_artists_title),
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "ARTIST")
        )
        val podcasts = Page(
            title = getString(R.string.podcasts_tab_title),
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "PODCAST")
        )
        val audiobooks = Page(
            title = stringAudiobooks,
            view = PlaylistProductView::class,
            arguments = bundleOf("recent_type" to "AUDIOBOOK")
        )

        val list = ArrayList<Page>()
        // The artists tab appears when showArtists is on, or when artists are not optional even if
        // showArtists is off.
        if (config.showArtists or !config.artistsOptional) {
            list.add(artists)
        }
        if (config.showTracks) {
            list.add(tracks)
        }
        if (config.showAlbums) list.add(albums)
        if (config.showVideos) {
            list.add(videos)
        }
        if (config.showPlaylists) list.add(playlists)
        if (config.showStations) list.add(stations)
        if (config.showPodcasts) list.add(podcasts)
        if (config.showAudiobooks) list.add(audiobooks)

        // The showAudiobooks check stops a hidden tab from being inserted, since add would insert
        // it even when remove found nothing; for example, artists, tracks, audiobooks becomes
        // audiobooks, artists, tracks.
        if (config.audiobooksFirst && config.showAudiobooks) {
            list.remove(audiobooks)
            list.add(0, audiobooks)
        }

        // Both reading modes ignore every config switch and always show exactly albums then
        // playlists, in that order.
        if (isCurrentReading || isFinishedReading) {
            list.clear()
            list.add(albums)
            list.add(playlists)
        }

        viewPagerAdapter = ViewPagerAdapter(this, false)
        viewPagerAdapter.pagerListener = {
        }

        viewPagerAdapter.addPages(list)
        binding.viewPager.adapter = viewPagerAdapter
        // Keep all other pages alive; with a single page fall back to the default limit
        binding.viewPager.offscreenPageLimit = (list.size - 1).takeIf { list.size > 1 } ?: -1
        // Swiping is disabled, so pages change only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false

        // Titles are read from the adapter by position, so the tabs follow the final order of
        // list, including the audiobooks move.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewPagerAdapter.getPageTitle(position)
        }.attach()

        binding.overlay.setVisible()

        // Registered after the adapter is filled, so the tab lifecycle sees the complete page set.
        components.add(TabPagerLifecycle(viewPagerAdapter, binding.tabLayout))
        components.add(BackPressCallback(this, true))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)

        val menuItem: MenuItem? = menu?.findItem(R.id.action_switch)
        // Only grid mode changes the icon here, which reapplies it when the menu is rebuilt after
        // a toggle; list mode keeps the icon from the menu resource.
        if (!isListMode && menuItem != null) {
            menuItem.setIcon(R.drawable.ic_view_grid_white_24dp)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The Up arrow goes through the back dispatcher, so the BackPressCallback added in
            // onCreate handles it the same way as system back.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.action_switch -> {
            isListMode = !isListMode
            val menuItem: MenuItem = item

            if (isListMode) {
                menuItem.setIcon(R.drawable.ic_view_list_white_24dp)
            } else {
                menuItem.setIcon(R.drawable.ic_view_grid_white_24dp)
            }

            // Listeners run in insertion order, after the icon already shows the new mode.
            listeners.forEach {
                it.invoke(isListMode)
            }

            true
        }

        else -> {
            // The result of super is discarded, so every unhandled item is still reported as
            // consumed.
            super.onOptionsItemSelected(item)
            true
        }
    }
}
