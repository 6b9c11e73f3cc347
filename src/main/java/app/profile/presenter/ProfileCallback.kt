/*
 * Receives the results of ProfilePresenter's requests, with one kind per outcome: 0 and 1 for the
 * profile load, 2 and 3 for the playlist count, 4 for a successful follow toggle, 5 for the follow
 * state, and any other kind for a failed follow state. Each kind first clears the matching source
 * in the presenter, which marks that request done so onResume will not subscribe to it again.
 * Loading runs as a chain. A loaded profile starts the count request, the count builds the whole
 * profile screen, and the built screen starts the follow-state request.
 */
package app.profile.presenter

import com.galraro.R
import ads.DialogHolder
import androidx.core.os.bundleOf
import com.galraro.presentation.contents.view.ContentView as VerifiedContentFragment
import crash.session.ViewExtensions
import app.image.ThumborImageManager
import app.profile.ui.RecentFeedContainer as ActivityFeedFragment
import app.profile.ui.PlaylistsView
import app.profile.ui.ProfileCallback as ProfileActivityCallback
import app.profile.ui.ProfileClickAction
import app.profile.ui.ProfileTask as ProfileLayoutCallback
import app.helpers.loadBlurredBackground
import app.resources.ResourceUtils
import app.ui.host.TabPagerLifecycle
import app.ui2.Page as TabItem
import com.galraro.data.profile.model.Profile
import app.helpers.ViewUtils

class ProfileCallback(
        val presenter: ProfilePresenter,
        val kind: Int)
    : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val _this = presenter
        when (kind) {
            0 -> {
                val profile = p1 as Profile
                _this.profileSource = null
                _this.profile = profile
                // A failed count becomes 0 here, so the screen is still built, just without the
                // playlists tab.
                val countSource = ViewUtils.applySchedulers(
                        _this.facade.playlistRepository.getPlaylistCount(profile.id).onErrorReturn { 0 })
                _this.countSource = countSource
                _this.countSubscription = ViewUtils.subscribe(countSource, ProfileCallback(_this, 2), ProfileCallback(_this, 3))
            }
            1 -> {
                _this.profileSource = null
                val view = _this.view
                // Any open dialog is dismissed and dropped before the error dialog appears. The
                // returned dialog is kept in view.alertDialog.
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                view.alertDialog = ViewExtensions.showError(view, ProfileActivityCallback(view, 0))
            }
            2 -> {
                val count = p1 as Int
                _this.countSource = null
                // Profiles with playlists get the playlists tab
                val creator = count > 0
                val profile2 = _this.profile
                // With no profile stored, this kind only clears countSource and draws nothing.
                if (profile2 != null) {
                    val view = _this.view
                    val selectedTab = _this.selectedTab
                    DialogHolder.dialog?.dismiss()
                    DialogHolder.dialog = null
                    view.supportActionBar?.setTitle(profile2.name)
                    view.binding.profileName.text = profile2.name
                    // Colour 0 is fully transparent, so the action bar title set above cannot be
                    // seen. The name shows in profileName instead.
                    view.binding.toolbar.setTitleTextColor(0)
                    ViewUtils.onClick(view.binding.shareButton, ProfileClickAction(view, null, 1))
                    ViewUtils.onClick(view.binding.moreButton, ProfileClickAction(view, null, 2))
                    ViewUtils.onClick(view.binding.backButton, ProfileClickAction(view, null, 3))
                    ViewUtils.setVisible(view.binding.verifiedBadge,
                            profile2.isVerified && view.config.showVerifiedBadge, null, 6)

                    val image = profile2.image
                    if (image != null) {
                        val size = ResourceUtils.dimenPx(R.dimen.playlist_collage_size, view)
                        val imageManager = view.imageManager
                        imageManager.with(view)
                        imageManager.load(image)
                        imageManager.resize(size)
                        imageManager.downloadAndLoad(onFinalUriFetched = ProfileActivityCallback(view, 3))
                    }
                    if (profile2.backgroundImage != null) {
                        // A height of 0 means the app bar has not been laid out yet. In that case
                        // the cover waits for layout through ProfileLayoutCallback kind 0 instead
                        // of loading now.
                        if (view.binding.appbar.height == 0) {
                            ViewUtils.onLayoutReady(view.binding.appbar, ProfileLayoutCallback(view, profile2, 0))
                        } else {
                            val backgroundImage = profile2.backgroundImage!!
                            view.loadCover(backgroundImage)
                        }
                    } else if (profile2.image != null) {
                        val appBar = view.binding.appbar
                        val imageManager = view.imageManager
                        imageManager.with(view)
                        appBar.loadBlurredBackground(imageManager, profile2.image!!,
                                ProfileActivityCallback(view, 4)::invoke)
                    }
                    ViewUtils.setVisible(view.binding.contactButton, view.config.showContactButton,
                            ProfileLayoutCallback(view, profile2, 1), 2)

                    val hasContentKey = !profile2.contentKey.isNullOrEmpty()
                    // Tabs are added in this order: content (only with a content key), then
                    // activity feed, then playlists (only when the config allows it and count >
                    // 0).
                    val tabs = ArrayList<TabItem>()
                    if (hasContentKey) {
                        tabs.add(TabItem(view.getString(2131952700), VerifiedContentFragment::class,
                                bundleOf("content_key" to profile2.contentKey, "verified_user_id" to profile2.id)))
                    }
                    view.config
                    tabs.add(TabItem(view.getString(2131951661), ActivityFeedFragment::class,
                            bundleOf("feed_id" to profile2.id.toString(), "show_no_items_description" to false)))
                    if (view.config.showPlaylistsTab && creator) {
                        tabs.add(TabItem(view.getString(2131952705), PlaylistsView::class,
                                bundleOf("profile_ID_key" to profile2.id)))
                    }
                    view.viewPagerAdapter.addPages(tabs)
                    view.components.add(TabPagerLifecycle(view.viewPagerAdapter, view.binding.tabs))
                    view.collectionItem?.setVisible(view.isMenuActionVisible())

                    // The optional content tab shifts the other tabs by one
                    when (selectedTab) {
                        ProfileSection.ACTIVITY -> {
                            // With a content key, ACTIVITY selects index 1 and PLAYLISTS index 2.
                            // Without one, they select 0 and 1. The ?. skips the selection when
                            // getTabAt gives null. OVERVIEW and any other section select nothing.
                            view.binding.tabs.getTabAt(if (hasContentKey) 1 else 0)?.select()
                        }
                        ProfileSection.PLAYLISTS -> {
                            view.binding.tabs.getTabAt(if (hasContentKey) 2 else 1)?.select()
                        }
                        else -> {}
                    }

                    // The follow state is asked for only after the screen is built, and kind 5
                    // applies it.
                    val followSource = ViewUtils.applySchedulers(_this.facade.profileRepository.isFollowing(profile2.id))
                    _this.followSource = followSource
                    _this.followSubscription = ViewUtils.subscribe(followSource, ProfileCallback(_this, 5), ProfileCallback(_this, 6))
                }
            }
            3 -> {
                // Only marks the count request done. The screen is not drawn on this path.
                _this.countSource = null
            }
            4 -> {
                // The new state was already shown when the toggle started, so success only ends
                // the request.
                _this.followToggleSource = null
            }
            5 -> {
                val following = p1 as Boolean
                _this.followSource = null
                _this.following = following
                _this.view.setInCollection(following)
                // A follow asked for on opening (profile_follow) runs once the state is known, and
                // only if the user is not already following. followPending is then cleared, so it
                // cannot run twice.
                if (!_this.following && _this.followPending) {
                    _this.toggleFollow()
                }
                _this.followPending = false
            }
            else -> {
                // A failed follow-state request leaves following and the button as they were.
                _this.followSource = null
            }
        }
    }

}
