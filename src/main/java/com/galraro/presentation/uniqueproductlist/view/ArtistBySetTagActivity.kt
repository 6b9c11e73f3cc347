/*
 * Shows a vertical, paged list of artists narrowed by tags. The presenter, set up in onCreate with
 * this activity as view and detail view, calls showLoading, showArtists or showEmptyState. Each of
 * these shows one of the overlay, list or empty block and hides the rest. Adapter taps and
 * load-more requests go to the presenter. The search menu item opens a FilterBottomSheet over the
 * presenter's tag data and keeps the sheet's state in savedState between openings.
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
import com.galraro.data.artist.model.response.ArtistProfile
import dagger.internal.Preconditions
import databinding.FArtistBySetTagBinding
import app.helpers.hide
import app.helpers.show
import app.image.ThumborImageManager
import app.helpers.onClick
import app.tagfilter.ArtistBySetTagPresenter

class ArtistBySetTagActivity : LifecycleActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        /** Static field the Java helpers of this screen read before using it (its class-init trigger). */
        const val initMarker = 0
    }

    /**
     * JvmName keeps the getter named getPresenter for Java callers; an internal property's getter
     * would otherwise get a module-mangled name.
     */
    @get:JvmName("getPresenter")
    internal lateinit var presenter: ArtistBySetTagPresenter

    internal lateinit var imageManager: ThumborImageManager

    internal lateinit var config: AppConfig

    /**
     * Last state of the filter sheet: its callback writes it, and it is restored each time the
     * sheet opens again.
     */
    var savedState: Bundle? = null

    val binding by lazy { FArtistBySetTagBinding.inflate(layoutInflater) }

    /**
     * Replaces the adapter's rows in place: profiles must really be a MutableList, and it is
     * cleared, refilled with artists, and the whole list redrawn.
     */
    fun showArtists(artists: ArrayList<ArtistProfile>, compact: Boolean) {
        binding.llEmptyState.hide()
        binding.artists.show()
        binding.error.hide()
        binding.pbLoadingOverlay.hide()
        (binding.artists.adapter as ArtistBySetTagAdapter).apply {
            this.compact = compact
            (profiles as MutableList<ArtistProfile>).clear()
            (profiles as MutableList<ArtistProfile>).addAll(artists)
            notifyDataSetChanged()
        }
    }

    /** While the first page loads: only the loading overlay shows. */
    fun showLoading() {
        binding.pbLoadingOverlay.show()
        binding.llEmptyState.hide()
        binding.artists.hide()
        binding.error.hide()
    }

    fun showEmptyState() {
        binding.llEmptyState.show()
        binding.artists.hide()
        binding.error.hide()
        binding.pbLoadingOverlay.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.listHostFragmentProvider13.get() as ArtistBySetTagPresenter
        val appComponent = component.appComponent
        imageManager = Preconditions.checkNotNullFromComponent(appComponent.thumborImageManager)
        config = Preconditions.checkNotNullFromComponent(appComponent.appConfig)

        presenter.view = this
        presenter.detailView = this

        setSupportActionBar(binding.flToolbar.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(2131951734)

        // Item taps go to onArtistClicked, and the adapter's load-more callback goes to
        // onLoadMore.
        binding.artists.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.artists.adapter = ArtistBySetTagAdapter(
            imageManager,
            { artist -> presenter.onArtistClicked(artist) },
            { presenter.onLoadMore() }
        )
        binding.artists.isNestedScrollingEnabled = false

        // Retry shows both the overlay and the list before asking the presenter again; the
        // presenter's next show call then settles which block stays.
        binding.retry.onClick {
            binding.error.hide()
            binding.llEmptyState.hide()
            binding.pbLoadingOverlay.show()
            binding.artists.show()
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
            // navigateUpFromSameTask needs a parent activity declared for this screen and throws
            // IllegalArgumentException without one.
            android.R.id.home -> NavUtils.navigateUpFromSameTask(this)
            R.id.search -> presenter.run {
                // Inside run, this is the presenter; results holds one entry per tag type in
                // urlTagTypes, valued by tagResults for that type.
                val results = ArtistBySetTagPresenter.urlTagTypes.associateWith { tagResults[it] }
                // The presenter's view is this activity as set in onCreate, so its savedState and
                // presenter are used by the sheet callbacks.
                val view = this.view
                FilterBottomSheet(
                    view,
                    results,
                    this.selectedTags,
                    { tags -> view.presenter.onTagsSelected(tags) },
                    { state -> view.savedState = state }
                ).apply {
                    // Restoring after show puts back the sheet's earlier state; on the first
                    // opening savedState is null and nothing is restored.
                    show()
                    view.savedState?.let { savedInstanceState ->
                        onRestoreInstanceState(savedInstanceState)
                    }
                }
            }
        }
        // Home counts as handled even when super returns false.
        return super.onOptionsItemSelected(item)
            || item.itemId == android.R.id.home
    }
}
