/*
 * Shows a two-column grid of artist profiles that the user can select, with a save button and an
 * option to skip. The presenter drives it through showLoading, showArtists and showError, each of
 * which shows exactly one of the list, the empty message and the loading indicator. Selection
 * lives in the adapter's selectedIds. updateSaveButton compares that selection with the followed
 * ids, and restoreSelection writes it back. finishWithShelfUpdate sends a local broadcast and
 * returns RESULT_OK. In forced mode there is no Up arrow and back closes the whole task.
 */
package com.galraro.presentation.artist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.artist.model.response.ArtistProfile
import com.galraro.data.user.UserRepository
import app.binding.ButtonScreenBinding
import app.helpers.onClick
import app.image.ThumborImageManager
import java.util.ArrayList
import javax.inject.Inject
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import navigation.Navigator
import app.artist.presenter.ArtistSelectionPresenter
import app.landing.RecyclerItemSpanLookup
import app.helpers.hide
import app.helpers.sendLocalBroadcast
import app.helpers.show
import app.helpers.putExtras
import app.ui2.GridSpacingDecoration
import app.artist.SelectableArtistAdapter

/**
 * Activity for displaying and selecting artists.
 */
class ArtistSelectionActivity : LifecycleActivity() {
    @Inject
    lateinit var presenter: ArtistSelectionPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    val binding: ButtonScreenBinding by lazy { ButtonScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbarContainer.toolbar as Toolbar)
        supportActionBar?.title =
            getString(R.string.artists_selection_title, (presenter.facade.userRepository as UserRepository).currentUser?.displayName)

        // In forced mode no Up arrow is shown, and the back callback below ends the task with
        // finishAffinity instead of finishing just this screen.
        val allowForcedArtistSelection: Boolean = this.intent.getBooleanExtra(FORCED_ARTIST_SELECTION, false)
        if (!allowForcedArtistSelection) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        val layoutManager = GridLayoutManager(this, 2)
        // The span lookup is given the same count of 2 as the layout manager so that item widths
        // agree with the grid.
        layoutManager.spanSizeLookup = RecyclerItemSpanLookup(this, 2)
        binding.artistsList.layoutManager = layoutManager
        binding.artistsList.adapter =
            SelectableArtistAdapter(
                imageManager,
                { presenter.onArtistClicked(it) },
                { presenter.onShowAllClicked() }
            )

        binding.artistsList.addItemDecoration(GridSpacingDecoration())
        binding.skipSelection.onClick { presenter.skip() }
        binding.label.text =
            getString(
                R.string.artist_selection_header, (
                        (
                                presenter.facade.userRepository
                                        as UserRepository
                                )
                            .currentUser
                        )?.displayName
            )
        binding.saveButton.onClick { presenter.save() }
        // Both system back and the toolbar Home button reach this callback, so the forced-mode
        // choice is made in one place.
        onBackPressedDispatcher.addCallback {
            if (allowForcedArtistSelection) finishAffinity() else finish()
        }
        components.add(LifecycleDelegate(presenter))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes Home through the dispatcher so that forced mode is honoured here too.
            onBackPressedDispatcher.onBackPressed()
        } else {
            super.onOptionsItemSelected(item)
        }

        // Returns true even for items passed to super.
        return true
    }

    fun finishWithShelfUpdate() {
        val shelfUpdateIntent = Intent(UPDATE_SHELF_ACTION).apply {
            putExtras(UPDATE_SHELF_TYPE_KEY to UPDATE_SHELF_ARTIST)
        }
        // Tells listeners that artist shelves need refreshing before this screen reports RESULT_OK
        // and closes.
        sendLocalBroadcast(shelfUpdateIntent)

        setResult(Activity.RESULT_OK)
        Navigator.finish(this)
    }

    fun showArtists(
        artists: ArrayList<ArtistProfile>,
        showFullList: Boolean
    ) {
        binding.artistsList.show(null)
        binding.emptyArtistsMessage.hide(null)
        binding.artistsLoadingIndicator.hide(null)
        (binding.artistsList.adapter as SelectableArtistAdapter).also {
            // The loading flag is set straight from showFullList.
            it.loading = showFullList
            (it.profiles as MutableList<ArtistProfile>).apply {
                this.clear()
                this.addAll(artists)
            }
            it.notifyDataSetChanged()
        }
    }

    fun showLoading() {
        binding.artistsList.hide(null)
        binding.emptyArtistsMessage.hide(null)
        binding.artistsLoadingIndicator.show(null)
    }

    fun showError() {
        binding.artistsList.hide(null)
        binding.emptyArtistsMessage.show(null)
        binding.artistsLoadingIndicator.hide(null)
    }

    fun updateSaveButton(followedArtistIds: List<Int>) {
        // Selection and followed ids are compared as sets, so order and duplicates are ignored.
        // For example, selected [2,1] against followed [1,2] is unchanged and disables the button.
        // An empty selection also disables it.
        val fewSelected =
            (binding.artistsList.adapter as SelectableArtistAdapter).selectedIds
        val changed =
            fewSelected.size > 0 && fewSelected.toSet() != followedArtistIds.toSet()

        binding.saveButton.alpha = (if (changed) 1f else 0.5f)
        binding.saveButton.isEnabled = changed
    }

    fun restoreSelection(selectedArtistIds: ArrayList<Int>) {
        with(binding.artistsList.adapter as SelectableArtistAdapter) {
            // Copied so that later adapter changes do not alter the caller's list.
            selectedIds = ArrayList(selectedArtistIds)

            // Only rows whose ids are in the restored list are redrawn; if no profiles are loaded
            // yet, the ids are simply stored and applied when showArtists redraws all rows.
            if (profiles.isNotEmpty()) {
                profiles.forEachIndexed { index, item ->

                    if (selectedArtistIds.contains(item.identity.id)) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key read in onCreate; callers set it to start the screen in forced mode.
         */
        const val FORCED_ARTIST_SELECTION = "forced_artist_selection"

        /**
         * Action, key and value of the local broadcast sent by finishWithShelfUpdate.
         */
        private const val UPDATE_SHELF_ACTION = "android.intent.action.UPDATE_SHELF_ACTION"
        private const val UPDATE_SHELF_TYPE_KEY = "update_shelf_type"
        private const val UPDATE_SHELF_ARTIST = "ARTIST"
    }
}
