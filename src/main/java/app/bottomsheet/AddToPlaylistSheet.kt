/*
 * Bottom sheet for adding the given track ids to one of the user's playlists or to a new one.
 * onCreate injects dependencies, registers the sheet as the presenter's views, themes it and
 * builds the grid. onStart passes the track ids and video flag to the presenter, and onStop
 * disposes it. The presenter calls back through showPlaylists, showEmptyState and
 * sendUpdatedPlaylist, which swap the visible views, refill the adapter, or broadcast the result
 * and close the sheet. Row, footer, continue and new-playlist actions all go to the presenter.
 */
package app.bottomsheet

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import app.galsalin.AppConfig
import app.binding.BottomSheetBinding
import app.helpers.onClick
import app.ui2.GridSpacingDecoration
import app.dispatch.ArtistNavigation as MultiModeHandler
import app.helpers.broadcast
import app.helpers.hide
import app.helpers.isTablet
import app.helpers.screenHeight
import app.helpers.setVisible
import app.helpers.show
import app.helpers.showToast
import app.helpers.putExtras
import app.image.ThumborImageManager
import app.playlist.picker.AddToPlaylistSheetPresenter
import app.resources.ResourceUtils.dimenPx as dimenPixelSize
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.user.UserRepository
import com.galraro.data.util.LocalisedString
import ads.DialogHolder
import javax.inject.Inject

class AddToPlaylistSheet(
    context: Context,
    private val trackIds: List<Int>,
    val isVideo:Boolean = false,
    val showDialog:Boolean = false
) : BaseBottomSheetDialog(context) {

    /**
     * The injected fields can be used only after injectAddToPlaylistSheet runs in onCreate.
     */
    @Inject
    lateinit var presenter: AddToPlaylistSheetPresenter
    @Inject
    lateinit var imageManager: ThumborImageManager
    @Inject
    lateinit var config: AppConfig
    /**
     * When non-null, sendUpdatedPlaylist writes this into the playlist's cover and adds it to the
     * broadcast.
     */
    var coverImage:String? = null

    /**
     * Assigned in onCreate after injection, because it needs config.darkMode.
     */
    private lateinit var themeHelper: MultiModeHandler

    /**
     * Lazy, so inflation waits until onCreate first reads it.
     */
    val binding by lazy { BottomSheetBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val app = context.applicationContext as TunedApplication
        val appComponent = app.createFactory()
        // Must run before any line below that touches presenter, config or imageManager.
        appComponent.injectAddToPlaylistSheet(this)

        with(presenter) {
            view = this@AddToPlaylistSheet
            imagePickerView = this@AddToPlaylistSheet
        }
        themeHelper = MultiModeHandler(context, config.darkMode)

        // Tablets open fully expanded. Phones get a fixed height of three quarters of the screen;
        // for example, a 2400px screen gives 1800px.
        applyDisplayMode(
            mode = if (context.isTablet) {
                DialogDefaults.expanded
            } else {
                FixedSizeStrategy(context.screenHeight() * 3 / 4)
            },
            integer = themeHelper.getTintColor()
        )


        binding.backgroundView.backgroundTintList = ColorStateList.valueOf(themeHelper.getTintColor())
        binding.titleText.setTextColor(themeHelper.getDividerColor())
        binding.messageText.setTextColor(themeHelper.getBackgroundColor())
        binding.subtitleText.setTextColor(themeHelper.getBackgroundColor())
        binding.headerIcon.imageTintList = ColorStateList.valueOf(themeHelper.getSecondaryTintColor())

        // The continue button is hidden only for sub-profiles. It stays visible when there is no
        // current user.
        val user = (presenter.facade.userRepository as UserRepository).currentUser
        binding.continueButton.setVisible(user?.isSubProfile != true)

        binding.continueButton.onClick {
            presenter.clickContinue()
        }

        binding.newPlaylistButton.onClick {
            presenter.clickNewPlaylist()
        }

        // GridLayout
        val spanCount = if (context.isTablet) 3 else 2
        val layoutManager = GridLayoutManager(context, spanCount)
        // Only the footer spans the whole row. For example, with 2 spans, 5 playlists and a
        // footer, position 5 gets span 2 and all others get 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The adapter is read at layout time, so it must be set before the first layout.
                // That happens at the end of onCreate.
                val isFooter = binding.playlistRecycler.adapter as AddToPlaylistAdapter
                return when {
                    position == (binding.playlistRecycler.adapter as AddToPlaylistAdapter).itemCount - 1  && isFooter.hasFooter -> spanCount
                    else -> 1
                }
            }
        }

        // Only the three-column tablet grid gets horizontal padding.
        if (spanCount >= 3) {
            val padding = dimenPixelSize(R.dimen.md_dimen_16, context)
            binding.playlistRecycler.updatePadding(left = padding, right = padding)
        }

        with(binding.playlistRecycler) {
            this.layoutManager = layoutManager
            addItemDecoration(GridSpacingDecoration(spanCount))
            // Receives the same spanCount as the layout manager, so the cover-size calculation
            // matches the real column count.
            adapter = AddToPlaylistAdapter(imageManager, config, spanCount, themeHelper,
                onItemClick = { playlist ->
                    presenter.clickPlaylist(playlist)
                },
                onFooterClick = {
                    presenter.clickLoadMore()
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with the keys track_ids and is_video. This pairs with dispose in
        // onStop.
        presenter.restoreState(bundleOf(
            "track_ids" to trackIds.toIntArray(),
            "is_video" to isVideo
        ))
    }

    override fun onStop() {
        super.onStop()
        presenter.dispose()
    }


    fun sendUpdatedPlaylist(playlist: Playlist) {

        // Clears the shared dialog holder before confirming the addition.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null

        context.showToast(R.string.add_to_playlist_toast, 0)

        // Mutates the passed playlist, replacing its covers with a single entry.
        if (coverImage != null) {
            playlist.coverImage = listOf(LocalisedString(value = coverImage))
        }
        // Receivers of this action get the updated playlist and cover image as extras.
        val intent = Intent("android.intent.action.ADD_TO_PLAYLIST_ACTION")
        intent.putExtras("updated_playlist" to playlist, "updated_cover_image" to coverImage)
        context.broadcast(intent)
        dismiss()
    }

    fun showPlaylists(playlists: List<Playlist>, showExpandAction: Boolean) {
        binding.playlistRecycler.show(null)
        binding.emptyStateView.hide(null)
        binding.progressView.hide(null)
        binding.messageText.hide(null)

        // Replaces the whole contents, then redraws every row.
        val adapter = binding.playlistRecycler.adapter as AddToPlaylistAdapter
        adapter.playlists.clear()
        adapter.playlists.addAll(playlists)
        adapter.notifyDataSetChanged()

        // Decides whether a loading footer follows the rows. Binding that footer calls
        // presenter.clickLoadMore.
        adapter.hasFooter = showExpandAction
    }

    /**
     * Hides the grid, progress and message views and shows only the empty-state view.
     */
    fun showEmptyState() {
        binding.playlistRecycler.hide(null)
        binding.emptyStateView.show(null)
        binding.progressView.hide(null)
        binding.messageText.hide(null)
    }
}
