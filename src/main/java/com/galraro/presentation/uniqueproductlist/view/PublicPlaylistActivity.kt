/*
 * Shows a vertical, paged list of public playlists with the same flow as the artist tag screen.
 * The presenter drives showLoading, showPlaylists and showEmptyState, each leaving one block
 * visible. The adapter forwards open, options, play and load-more to the presenter. The search
 * item opens a FilterBottomSheet over the presenter's tag results and selected tags, with the
 * sheet's state kept in savedState across openings.
 */
package com.galraro.presentation.uniqueproductlist.view

import app.artist.tagfilter.FilterBottomSheet
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.R
import com.galraro.application.TunedApplication
import dagger.internal.Preconditions
import databinding.PlaylistScreenBinding
import app.helpers.hide
import app.helpers.show
import app.image.ThumborImageManager
import app.helpers.onClick
import app.tagfilter.PublicPlaylistPresenter
import app.artist.tagfilter.PlaylistAdapter as PublicPlaylistAdapter
import com.galraro.data.playlist.model.Playlist as MediaProduct

class PublicPlaylistActivity : LifecycleActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        /** Static field the Java helpers of this screen read before using it (its class-init trigger). */
        const val initMarker = 0
    }

    /**
     * The getter is pinned to getPresenter so Java code can reach this internal property by that
     * name.
     */
    @get:JvmName("getPresenter")
    internal lateinit var presenter: PublicPlaylistPresenter

    internal lateinit var imageManager: ThumborImageManager

    internal lateinit var config: AppConfig

    /**
     * Written by the filter sheet's state callback and read back when the sheet is next opened.
     */
    var savedState: Bundle? = null

    val binding by lazy { PlaylistScreenBinding.inflate(layoutInflater) }

    /**
     * compact becomes the adapter's showFooter, and setPlaylists takes over the new list.
     */
    fun showPlaylists(playlists: ArrayList<MediaProduct>, compact: Boolean) {
        binding.llEmptyState.hide()
        binding.playlists.show()
        binding.error.hide()
        binding.pbLoadingOverlay.hide()
        (binding.playlists.adapter as PublicPlaylistAdapter).apply {
            showFooter = compact
            setPlaylists(playlists)
        }
    }

    /** While the first page loads: only the loading overlay shows. */
    fun showLoading() {
        binding.pbLoadingOverlay.show()
        binding.llEmptyState.hide()
        binding.playlists.hide()
        binding.error.hide()
    }

    fun showEmptyState() {
        binding.llEmptyState.show()
        binding.playlists.hide()
        binding.error.hide()
        binding.pbLoadingOverlay.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        // Unlike the artist screen, this provider already yields PublicPlaylistPresenter, so no
        // cast is needed.
        presenter = component.publicPlaylistPresenterProvider.get()
        val appComponent = component.appComponent
        imageManager = Preconditions.checkNotNullFromComponent(appComponent.thumborImageManager)
        config = Preconditions.checkNotNullFromComponent(appComponent.appConfig)

        presenter.view = this
        presenter.detailView = this

        setSupportActionBar(binding.flToolbar.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(2131951979)

        binding.playlists.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The four lambdas forward, in order, to onPlaylistClicked, showPlaylistOptions,
        // onPlayClicked and onLoadMore.
        binding.playlists.adapter = PublicPlaylistAdapter(
            imageManager,
            config,
            false,
            { playlist -> presenter.onPlaylistClicked(playlist) },
            { playlist -> presenter.showPlaylistOptions(playlist) },
            { playlist -> presenter.onPlayClicked(playlist) },
            { presenter.onLoadMore() }
        )
        binding.playlists.isNestedScrollingEnabled = false

        // Retry clears the error and empty state and shows the overlay plus the list until the
        // presenter's next show call picks one.
        binding.retry.onClick {
            binding.error.hide()
            binding.llEmptyState.hide()
            binding.pbLoadingOverlay.show()
            binding.playlists.show()
            presenter.onRetry()
        }

        components += LifecycleDelegate(presenter)
        components += BackPressCallback(this, true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689479, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // navigateUpFromSameTask needs a declared parent activity; without one it throws
            // IllegalArgumentException.
            android.R.id.home -> NavUtils.navigateUpFromSameTask(this)
            // In run, this is the presenter: results maps each urlTagTypes entry to its tagResults
            // value, and view is the activity the presenter was given.
            R.id.search -> presenter.run {
                val results = PublicPlaylistPresenter.urlTagTypes.associateWith { tagResults[it] }
                val view = this.view
                FilterBottomSheet(
                    view,
                    results,
                    this.selectedTags,
                    { tags -> view.presenter.onTagsSelected(tags) },
                    { state -> view.savedState = state }
                ).apply {
                    // The sheet is shown first and any saved state is restored after; a first
                    // opening has none.
                    show()
                    view.savedState?.let { savedInstanceState ->
                        onRestoreInstanceState(savedInstanceState)
                    }
                }
            }
        }
        // Returns true for home even if super did not handle it, since up navigation has already
        // run.
        return super.onOptionsItemSelected(item)
            || item.itemId == android.R.id.home
    }
}
