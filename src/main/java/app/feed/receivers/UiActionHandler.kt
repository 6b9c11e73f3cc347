/*
 * Runs one of many screen actions for a shared two-argument callback, chosen by the kind fixed at
 * construction. Each branch casts target, p1 and p2 to the types it expects, so pairing a kind
 * with the wrong target or argument types fails with ClassCastException at the first cast. Every
 * branch ends in Unit, so the Any? result carries no data. The actions cover following users,
 * onboarding and language-selection loading states, purchase attribution, video queue skipping,
 * alarm switching and ringtone choice, track playback, and the add-product and playlist sheets.
 */
package app.feed.receivers

import com.galraro.R
import alarm.AlarmErrorHandler
import alarm.AlarmRefreshHandler
import app.artist.ArtistOverviewView
import app.bottomsheet.AddProductSearchView
import app.bottomsheet.AddProductSheetView
import app.bottomsheet.AddToPlaylistSheet
import app.bottomsheet.OptionListDialog as ProductBottomSheet
import otp.presenter.LanguageSelectionPresenter
import com.adjust.sdk.Adjust
import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.profile.model.Profile
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.alarm.view.EditAlarmActivity
import alarm.ui.TrackListAdapter
import com.galraro.presentation.album.view.AlbumActivity
import app.bottomsheet.BottomSheetAddProductAdapter as BottomSheetAddProductListAdapter
import app.bottomsheet.SearchResultsAdapter as BottomSheetAddProductSearchAdapter
import com.galraro.presentation.feed.view.FollowUserView
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import app.helpers.applySchedulers
import app.helpers.fadeIn
import app.helpers.fadeOut
import app.helpers.showToast
import extensions.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import onboardingpresenter.OnboardingPresenter
import org.json.JSONArray
import org.json.JSONObject
import setup.OnboardingViewModel

/**
 * Two-argument callbacks shared by several screens; [kind] selects which one runs on [target].
 * Kind 5, CleverTap's in-app frequency check that no app code builds, stands in
 * UiActionHandlerLibrary.kt.
 */
class UiActionHandler(
    private val target: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val user = p1 as Profile
                val followIt = p2 as Boolean
                val presenter = (target as FollowUserView).presenter
                val id = user.id
                val requests = presenter.userViews
                // Only one follow / unfollow request per user at a time
                if (requests[id] == null) {
                    // The wanted state is recorded for this id before the request is built and
                    // bound.
                    presenter.followStates[id] = followIt
                    // The stored request is what the null check above finds, so a second call for
                    // the same id is ignored while this entry is present.
                    requests[id] =
                        (if (followIt) {
                                presenter.facade.profileRepository.follow(id)
                            } else {
                                presenter.facade.profileRepository.unfollow(id)
                            }).applySchedulers()
                    // The result of bindUserView is kept per id in subscriptions, separate from
                    // the request map.
                    presenter.subscriptions[id] = presenter.bindUserView(id)
                }
                Unit
            }
            1 -> {
                val state = p1 as Int
                val onboardingPresenter = p2 as Boolean
                val presenter = target as OnboardingPresenter
                // State 1 shows only progress, 2 shows content and 3 shows retry; any other value
                // changes nothing. State 3 leaves contentView as it was.
                when (state) {
                    1 -> {
                        val view = presenter.view
                        view.binding.progressView.fadeIn(null)
                        view.binding.retryView.fadeOut(null)
                        view.binding.contentView.fadeOut(null)
                    }
                    2 -> {
                        val view = presenter.view
                        view.binding.progressView.fadeOut(null)
                        view.binding.retryView.fadeOut(null)
                        view.binding.contentView.fadeIn(null)
                    }
                    3 -> {
                        val view = presenter.view
                        view.binding.progressView.fadeOut(null)
                        view.binding.retryView.fadeIn(null)
                        // The failure toast appears only when the Boolean argument is false.
                        if (!onboardingPresenter) {
                            view.showToast(R.string.onboarding_save_failed, 0)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val info = p1 as CustomerInfo
                p2 as Boolean
                val viewModel = target as OnboardingViewModel
                // Attribution ids go to the shared Purchases instance; the two arguments are only
                // cast here.
                Purchases.sharedInstance.collectDeviceIdentifiers()
                // Adjust and AppsFlyer ids are sent only when their config flag is on, while
                // group_id is set on every call.
                if (viewModel.config.adjustEnabled) {
                    Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
                }
                val config = viewModel.config
                Purchases.sharedInstance.setAttributes(mapOf("group_id" to config.groupId))
                if (config.appsFlyerEnabled) {
                    Purchases.sharedInstance.setAppsflyerID(
                        AppsFlyerLib.getInstance().getAppsFlyerUID(viewModel.context),
                    )
                }
                Unit
            }
            3 -> {
                val gravity = p1 as Int
                val anchor = p2 as Boolean
                val presenter = target as LanguageSelectionPresenter
                // state is stored for every value, but the views change only for 1 and for 4
                // through 7; for example 2 or 3 update state alone.
                presenter.state = gravity
                if (gravity == 1) {
                    val view = presenter.view
                    view.binding.loadingView.fadeIn(null)
                    view.binding.langContainer.fadeOut(null)
                    // Taps on Next do nothing while loadingView is shown, until one of the values
                    // 4 to 7 makes it clickable again.
                    view.binding.btnNext.isClickable = false
                } else if (gravity == 4 || gravity == 5 || gravity == 6 || gravity == 7) {
                    val view = presenter.view
                    view.binding.loadingView.fadeOut(null)
                    view.binding.langContainer.fadeIn(null)
                    view.binding.btnNext.isClickable = true
                }
                Unit
            }
            4 -> {
                val sposId = p1 as Int
                val track = p2 as Boolean
                val view = (target as BasicVideoPlayerActivity)
                // Skipping needs a positive id that differs from the current track's id, and a
                // null current track counts as different; for example, id 7 with a current id of 3
                // skips.
                if (sposId > 0 && sposId != view.mCurrentTrack?.id) {
                    val controller = view.mPlayerController
                    // Unless repeatMode is 1, currentIndex is moved back one before skipToNext;
                    // for example, 4 becomes 3. The !! throws if the queue is null.
                    if (controller.queue!!.repeatMode != 1) {
                        val queue = controller.queue!!
                        queue.currentIndex = queue.currentIndex - 1
                    }
                    controller.skipToNext()
                }
                // notifyExplicitState runs only when the activity paused playback and the Boolean
                // argument is false.
                if (view.mPausedByActivity && !track) {
                    view.mPlayerController.notifyExplicitState()
                }
                // sessionController is cleared on every path through this branch.
                view.sessionController = null
                Unit
            }
            6 -> {
                val position = p1 as Alarm
                val activity = p2 as Boolean
                val schedule = (target as AlarmActivity)
                val presenter = schedule.presenter
                // The switch value is written onto the Alarm before updateAlarms, so the save
                // carries the new state.
                position.isSwitchedOn = activity
                // The save is observed on the main thread before it reaches the two handlers, both
                // built around this presenter.
                subscribeCompletable(
                    presenter.repository
                        .updateAlarms(listOf(position))
                        .observeOn(AndroidSchedulers.mainThread()),
                    AlarmRefreshHandler(presenter, position, 0),
                    AlarmErrorHandler(presenter, 0),
                )
                Unit
            }
            7 -> {
                val adapter = p1 as Track
                val offset = p2 as Int
                val addBtn = (target as EditAlarmActivity)
                val artistName = adapter.getArtistString(addBtn, addBtn.config)
                val ringtoneName = adapter.getDisplayName(addBtn)
                val sample = adapter.sample
                addBtn.presenter.apply {
                    // The name joins display name and artist string with " - "; for example, "Ring
                    // Ring" and "Default Ringtone" give the one value that sets sampleFile to
                    // Default_Ringtone.
                    alarm.ringToneName = "$ringtoneName - $artistName"
                    alarm.ringToneUrl = sample
                    if (alarm.ringToneName == "Ring Ring - Default Ringtone") {
                        alarm.sampleFile = "Default_Ringtone"
                    } else {
                        // Any other pick stores the display name alone as sampleFile.
                        alarm.sampleFile = ringtoneName
                    }
                    val advhAdapter = view.binding.recyclerView.adapter as TrackListAdapter
                    // The Int argument becomes the selected row, and notifyDataSetChanged rebinds
                    // every row so the old selection is redrawn too.
                    advhAdapter.selectedPosition = offset
                    advhAdapter.notifyDataSetChanged()
                }
                Unit
            }
            8 -> {
                val track = p1 as Track
                // Only the track id is passed on, but the second argument must still be an Int or
                // the cast throws.
                p2 as Int
                (target as AlbumActivity).presenter.playTrack(track.id)
                Unit
            }
            9 -> {
                val track = p1 as Track
                val artists = p2 as Int
                val bottomSheetAdapter = (target as ArtistOverviewView)
                val presenter = bottomSheetAdapter.presenter
                // Non-premium users get showContentOrUpgrade(false) instead of playback.
                if (presenter.subscriptionManager.isPremium()) {
                    // Only tracks with allowStream are played, so a null list or one with no
                    // streamable tracks plays nothing. The Int goes to playTracks as its third
                    // argument, and artist!! throws if artist is null.
                    presenter.tracks?.filter { (it as Track).allowStream }?.also {
                        if (it.isNotEmpty()) {
                            presenter.view.playTracks(presenter.artist!!, it, artists, startPlayback = true)
                        }
                    }
                } else {
                    presenter.view.showContentOrUpgrade(false)
                }
                Unit
            }
            10 -> {
                val dragStartPosition = p1 as Track
                val removeItems = p2 as List<*>
                val sheet = target as AddProductSheetView
                // A null listener makes this a no-op; otherwise it gets the list adapter, the
                // track and the list.
                sheet.onRemoveTrackListener?.invoke(
                    sheet.binding.rvProducts.adapter as BottomSheetAddProductListAdapter,
                    dragStartPosition,
                    removeItems,
                )
                Unit
            }
            11 -> {
                val translationDx = p1 as SearchResult
                val removeItems = p2 as List<*>
                val searchView = target as AddProductSearchView
                // The SearchResult must be a TrackSearchResult, or the cast throws before the
                // listener runs.
                searchView.onRemoveTrackListener?.invoke(
                    searchView.binding.resultsList.adapter as BottomSheetAddProductSearchAdapter,
                    translationDx as TrackSearchResult,
                    removeItems,
                )
                Unit
            }
            12 -> {
                val video = p1 as List<*>
                val layoutParams = p2 as List<*>
                val query = (target as AddProductSearchView)
                query.updateSelection(video, layoutParams)
                // Focus returns to the search field after updateSelection has run.
                query.binding.etSearch.requestFocus()
                Unit
            }
            13 -> {
                val top = p1 as Playlist
                p2 as List<*>
                val addedTracks = (target as AddToPlaylistSheet)
                // 0 is passed as the second addToPlaylist argument.
                addedTracks.presenter.addToPlaylist(top.id, 0)
                val context = addedTracks.context
                // handleProductAdded runs only when the sheet's context is a ProductListActivity;
                // other hosts get the presenter call alone.
                if (context is ProductListActivity) {
                    context.handleProductAdded(top, true)
                }
                Unit
            }
            else -> {
                // Any kind not matched above, 5 included, lands here; p1 is passed on uncast and
                // p2 must be an Int.
                val arg = p2 as Int
                val sheet = target as ProductBottomSheet
                sheet.playAction.invoke(sheet, p1, arg)
                // The sheet is dismissed only after playAction returns, so a throwing action
                // leaves it open.
                sheet.dismiss()
                Unit
            }
        }
}
