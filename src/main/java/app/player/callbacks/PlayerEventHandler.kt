/*
 * Dispatches one-argument callbacks by `type`. Each branch casts the stored `view` and the
 * incoming argument to the classes it expects, then does one small job. Jobs include setting the
 * sheet peek height, marking playlists or stations as tier-locked, filling intent extras, opening
 * activities or an upgrade dialog, prefetching images, and closing dialogs or activities. Types 0
 * to 20 have their own branches; any other value falls through to the upgrade-dialog extras
 * branch. A mismatched view or argument raises ClassCastException at the cast, and every completed
 * branch returns the shared UnitSingleton.
 */
package app.player.callbacks

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.auth.dialog.UpgradeDialog
import app.bottomsheet.AddToPlaylistSheet
import app.bottomsheet.IntentExtrasConfigurator
import app.player.callbacks.IntentExtrasBuilder as StationIdMapper
import app.bottomsheet.VideoPlaylistDialog
import app.files.ImageFileHandler
import app.helpers.DialogActionListener
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.intent.ActivityClickListener
import app.lazy.UnitSingleton as UnitValue
import app.library.adapter.ProductListAdapter
import app.model.ItemType
import app.passcode.PasscodeDialog
import app.playlist.picker.BottomSheetProductPresenter as ProductPickerPresenter
import app.podcast.ui.ActivityResultCallback
import app.podcast.ui.PodcastEventHandler
import app.presentation.intents.IntentConfigurator
import app.search.ui.BaseSearchResultsAdapter
import app.sync2.OfflineSyncHelper
import app.sync2.ProductListModel
import app.sync2.ProductOrderMapper
import app.sync3.ProductSyncManager
import ads.ImageDialog
import com.galraro.R
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.search.model.AdvancedSongSearchQuery
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserRepository
import com.galraro.presentation.alarm.view.EditAlarmActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.player.view.PlayerView
import com.galraro.presentation.reward.view.MessageActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import callbacks.ResultCallback
import navigation.Navigator
import java.io.File

// `type` selects which of the bundled callbacks runs; `view` is the object it acts on.
class PlayerEventHandler(@JvmField val view: Any, @JvmField val type: Int) : ResultCallback {

    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                val playerView = view as PlayerView
                playerView.peekHeight = p1 as Int
                // The height is stored on the view first and then applied from that field; `!!`
                // throws if the sheet behaviour has not been set yet.
                playerView.sheetBehaviour!!.setPeekHeight(playerView.peekHeight)
            }
            1 -> {
                val offlineSyncHelper = view as OfflineSyncHelper
                // The lock is computed against the current user's content tier; with no current
                // user, null is passed on.
                val userRepository = offlineSyncHelper.userRepository as UserRepository
                (p1 as Playlist).initIsTierLocked(userRepository.currentUser?.contentTier)
            }
            // Branches 2 and 3 run the same station tier check, but reach the user repository
            // through different holder classes.
            2 -> {
                val productListModel = view as ProductListModel
                val userRepository = productListModel.userRepository as UserRepository
                (p1 as Station).initIsTierLocked(userRepository.currentUser?.contentTier)
            }
            3 -> {
                val productOrderMapper = view as ProductOrderMapper
                val userRepository = productOrderMapper.userRepository as UserRepository
                (p1 as Station).initIsTierLocked(userRepository.currentUser?.contentTier)
            }
            // Branches 4 and 5 both forward the podcast to the same handler.
            4 -> (view as PodcastEventHandler).invoke(p1 as Podcast)
            5 -> (view as PodcastEventHandler).invoke(p1 as Podcast)
            6 -> {
                val isLoading = p1 as Boolean
                val dialog = view as ImageDialog
                // True toggles the loading indicator; false means the load failed, so a
                // no-internet toast is shown and the dialog dismissed.
                if (isLoading) {
                    ViewUtils.toggleVisibility(dialog.binding.value.loadingIndicator, null)
                } else {
                    ViewUtils.showToast(R.string.message_error_no_internet, dialog.context, 0)
                    dialog.dismiss()
                }
            }
            7 -> (view as ImageFileHandler).onFetchSuccess(p1 as File)
            8 -> {
                val intent = p1 as Intent
                // The extra "existing_alarm" marks that the intent carries an alarm to edit rather
                // than a new one.
                ViewUtils.putExtras(intent, Pair("alarm", view as Alarm))
                intent.putExtra("existing_alarm", true)
            }
            9 -> {
                val router = (view as EditAlarmActivity).presenter.router as EditAlarmActivity
                // Result code 0 (Activity.RESULT_CANCELED) with an empty intent is set before the
                // router activity finishes.
                router.setResult(0, Intent())
                Navigator.finish(router)
            }
            10 -> {
                val context = p1 as Context
                val productListAdapter = view as ProductListAdapter
                // Logged-in users are sent to ContentActivity with an ActivityResultCallback(15)
                // configurator; everyone else sees the upgrade dialog.
                if (productListAdapter.config.isLoggedIn) {
                    ViewUtils.startActivity(context, ContentActivity::class, ActivityResultCallback(15), 2)
                } else {
                    UpgradeDialog(context, false).show()
                }
            }
            // The dranera status itself is not needed, only the optional follow-up action.
            11 -> (view as Function0<*>?)?.invoke()
            12 -> {
                // The builder is only configured here; the positive button routes to the
                // MessageActivity listener of type 13.
                val alertBuilder = p1 as AlertDialog.Builder
                alertBuilder.setTitle(R.string.title_rate_this_app)
                alertBuilder.setMessage(R.string.message_rate_this_app)
                alertBuilder.setPositiveButton(R.string.positive_rate_this_app, ActivityClickListener(view as MessageActivity, 13))
                alertBuilder.setNegativeButton(R.string.negative_try_again_later_always, DialogActionListener(8))
            }
            13 -> {
                val productSyncManager = view as ProductSyncManager
                val list = p1 as List<String>
                // For each URL, the sync service's image manager is rebound and given that URL
                // before prefetching, so the manager holds one URL at a time; an empty list
                // prefetches nothing.
                if (list.isNotEmpty()) {
                    val syncService = productSyncManager.surface
                    val it = list.iterator()
                    while (it.hasNext()) {
                        val url = it.next()
                        val imageManager = syncService.imageManager
                        imageManager.bindContext(syncService)
                        imageManager.setUrl(url)
                        imageManager.prefetchImage(true, null)
                    }
                }
            }
            14 -> ViewUtils.putExtras(p1 as Intent, Pair("advanced_song_search_query", view as AdvancedSongSearchQuery))
            15 -> {
                val context = p1 as Context
                val dataBinding = view as BaseSearchResultsAdapter
                // Same login gate as branch 10, but the intent is configured with
                // IntentConfigurator(5).
                if (dataBinding.settings.isLoggedIn) {
                    ViewUtils.startActivity(context, ContentActivity::class, IntentConfigurator(5), 2)
                } else {
                    UpgradeDialog(context, false).show()
                }
            }
            16 -> {
                // The playlist id and its current track count are handed to the sheet's presenter.
                val playlist = p1 as Playlist
                (view as AddToPlaylistSheet).presenter.addToPlaylist(playlist.id, playlist.playlistTrackCount)
            }
            17 -> {
                val index = p1 as Int
                val dialog = view as VideoPlaylistDialog
                // The selected index is reported before the dialog closes.
                dialog.onSelected.invoke(Integer.valueOf(index))
                dialog.dismiss()
            }
            18 -> {
                val adapterIndex = p1 as Int
                val pickerPresenter = (view as PasscodeDialog).presenter as ProductPickerPresenter
                // Audiobook pickers open the author screen; every other item type opens the artist
                // screen. Both paths dismiss the picker afterwards.
                if (pickerPresenter.productPickerType == ItemType.AUDIOBOOK) {
                    val router = pickerPresenter.router
                    ViewUtils.startActivity(
                        router.context,
                        AudiobookAuthorActivity::class,
                        false,
                        IntentExtrasConfigurator(adapterIndex, 0)
                    )
                    router.dismiss()
                } else {
                    val router = pickerPresenter.router
                    ViewUtils.startActivity(
                        router.context,
                        ArtistActivity::class,
                        false,
                        StationIdMapper(adapterIndex, 29)
                    )
                    router.dismiss()
                }
            }
            19 -> {
                val hostId = (view as PodcastHostInfo).id
                val intent = p1 as Intent
                ViewUtils.putExtras(intent, Pair("podcast_host_id", hostId))
            }
            20 -> {
                val activity = view as SubscribeProcessActivity
                // Finishing is ignored while a subscription is processing, so the activity stays
                // open until that work ends.
                if (!activity.isProcessing) {
                    Navigator.finish(activity)
                }
            }
            else -> {
                // The default branch copies the dialog's flag into the intent, so the started
                // screen knows it came from the upgrade dialog.
                val openedFromUpgrade = (view as UpgradeDialog).openedFromUpgrade
                ViewUtils.putExtras(
                    p1 as Intent,
                    Pair("from_upgrade_dialog_key", openedFromUpgrade)
                )
            }
        }
        return UnitValue.INSTANCE
    }
}
