/*
 * Sends the results and errors of the product options sheet's asynchronous requests back into the
 * presenter and its view. The integer kind given at construction picks which branch of invoke
 * runs. accept simply forwards to invoke, so an instance works the same whether it is used as a
 * ResultCallback or as an Rx Consumer. Success and failure of one request are separate kinds, and
 * most of them first set the presenter's matching request or disposable field to null. p must
 * match the type that each kind casts it to.
 */
package app.playlist.picker

import callbacks.ResultCallback
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.SyncServiceConnection
import app.helpers.bindService
import app.helpers.ViewUtils.getSubscriptionLabel as collectionLabel
import app.helpers.showToast
import app.helpers.ViewUtils.showToast
import app.model.AvailabilityState
import app.model.CollectionState
import app.model.ItemType
import app.model.OptionType
import com.galraro.R
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.common.LimitReachedException
import com.galraro.service.sync.SyncServiceImpl
import retrofit2.HttpException

/**
 * The kind never changes after construction, so one instance always handles the same outcome.
 * Every branch that does work reaches its state through the shared presenter.
 */
class OptionsCallback(
    private val presenter: BottomSheetProductPresenter,
    private val kind: Int
) : ResultCallback, io.reactivex.functions.Consumer<Any> {

    /** The same result handed over as an Rx consumer (kind 28 takes the tracks request's subscription). */
    override fun accept(t: Any) {
        invoke(t)
    }

    override fun invoke(p: Any?) {
        // Each kind is a distinct constant, so branch order does not matter. Any kind not listed,
        // including negative values or values above 28, falls to the final else.
        when (kind) {
            // Kinds 0 and 26 run the same two steps: reset the tracks request field, then show the
            // snackbar.
            0 -> {
                presenter.tracksRequest = null
                presenter.view.showSnackbar()
            }
            1 -> {
                // If p is not an Audiobook the cast throws ClassCastException. The presenter's
                // product is set first so that the non-null assertion below reads this same
                // object.
                presenter.product = p as Audiobook
                val view = presenter.view
                view.product = presenter.product!!
                view.updateAudiobookProgress()
            }
            2, 6, 17, 22 -> {}
            3 -> {
                presenter.clearVotesRequest = null
                presenter.view.context.showToast(R.string.something_went_wrong, 0)
            }
            4 -> {
                // From here p is smart-cast to Throwable. A 404 HttpException gets the generic
                // error text, and any other error, HTTP or not, gets the failed-to-add text.
                p as Throwable
                presenter.clearVotesRequest = null
                showToast(
                    if (p is HttpException && p.code() == 404) R.string.something_went_wrong
                    else R.string.failed_to_add_to_collection,
                    presenter.view.context,
                    0
                )
            }
            5 -> {
                // true maps to IN_COLLECTION and false to NOT_IN_COLLECTION. A null p throws on
                // the cast.
                presenter.view.refreshCollectionOption(if (p as Boolean) CollectionState.IN_COLLECTION else CollectionState.NOT_IN_COLLECTION)
            }
            7 -> {
                val playlist = p as Playlist
                // The returned playlist replaces the product on both the presenter and the view
                // before onSelect runs. The toast follows the new isPublic flag, for example true
                // gives became_public.
                presenter.visibilityDisposable = null
                presenter.product = playlist
                val view = presenter.view
                view.product = playlist
                view.onSelect?.invoke(playlist)
                showToast(if (playlist.isPublic) R.string.became_public else R.string.became_private, view.context, 0)
            }
            8 -> {
                presenter.visibilityDisposable = null
                presenter.view.showSnackbar()
            }
            9 -> {
                // p is a Pair whose first value is isDownloaded and second is isSynced. (false,
                // any) removes the option when offline and re-checks the status when online.
                // (true, true), or (true, false) while offline, shows the remove option. (true,
                // false) while online rewrites the list.
                val (isDownloaded, isSynced) = p as Pair<*, *>
                if (!(isDownloaded as Boolean)) {
                    if (presenter.facade.downloadManager.isOffline()) {
                        presenter.view.removeDownloadOption()
                    } else {
                        presenter.view.syncDownloadStatus(presenter.product!!.id)
                    }
                } else if (isSynced as Boolean) {
                    presenter.view.showRemoveDownloadOption()
                } else if (presenter.facade.downloadManager.isOffline()) {
                    presenter.view.showRemoveDownloadOption()
                } else {
                    // Replace the download option with remove and re-sync options
                    val adapter = presenter.view.binding.optionsList.adapter as BottomSheetOptionsAdapter
                    val items = adapter.items.toMutableList()
                    val index = BottomSheetProductPicker.findDownloadOptionIndex(items)
                    // The list stays unchanged when the helper gives a negative index.
                    if (index >= 0) {
                        // Example: with the download option at index 1 of three items, that entry
                        // becomes REMOVE_DOWNLOAD at 1 and RE_SYNC_DOWNLOAD at 2, and the original
                        // item 2 moves to 3. The copy is then handed back through setItems.
                        items.removeAt(index)
                        items.add(index, OptionType.REMOVE_DOWNLOAD)
                        items.add(index + 1, OptionType.RE_SYNC_DOWNLOAD)
                        adapter.setItems(items)
                    }
                }
            }
            10 -> {
                // The item type decides whether a toast with the collection label appears.
                // NEW_ALBUM stays silent. Any unlisted type throws before trackFavourite(false)
                // runs, and that includes PODCAST_CHANNEL, which kind 23 accepts.
                presenter.historyDisposable = null
                val view = presenter.view
                when (view.itemType) {
                    ItemType.SONG,
                    ItemType.VIDEO,
                    ItemType.ARTIST_SONG, ItemType.ALBUM_SONG, ItemType.PLAYLIST_SONG, ItemType.PLAYLIST_VIDEO, ItemType.SONG_PLAYER,
                    ItemType.SONG_QUEUE, ItemType.BASIC_VIDEO_PLAYER, ItemType.PREMIUM_VIDEO_PLAYER, ItemType.VIDEO_QUEUE,
                    ItemType.PODCAST_SHOW,
                    ItemType.PODCAST_EPISODE,
                    ItemType.ARTIST,
                    ItemType.ARTIST_PROGRAM,
                    ItemType.ALBUM,
                    ItemType.PLAYLIST,
                    ItemType.AUDIOBOOK,
                    ItemType.AUDIOBOOK_CHAPTER,
                    ItemType.SHORT_FILM,
                    ItemType.HD_VIDEO,
                    ItemType.VR_VIDEO,
                    ItemType.NOW_PLAYING,
                    ItemType.STREAM,
                    ItemType.HISTORY,
                    ItemType.ARTIST_STATION,
                    ItemType.SONG_STATION,
                    ItemType.ARTIST_ALBUMS,
                    ItemType.PODCAST_CHANNEL_CATEGORY -> {
                        showToast(
                            view.context,
                            0,
                            view.context.getString(R.string.removed_from_collection, collectionLabel(view.context, false))
                        )
                    }
                    ItemType.NEW_ALBUM -> {}
                    else -> throw IllegalStateException("This type does not support remove to collection")
                }
                presenter.view.trackFavourite(false)
            }
            11 -> {
                // This is the same decision as the not-downloaded case of kind 9. When online,
                // presenter.product must be non-null.
                if (presenter.facade.downloadManager.isOffline()) {
                    presenter.view.removeDownloadOption()
                } else {
                    presenter.view.syncDownloadStatus(presenter.product!!.id)
                }
            }
            12 -> {
                presenter.downloadRequest = null
                val view = presenter.view
                view.context.showToast(R.string.removing_done, 0)
                // With no sync service yet, a connection built with the argument 1 is bound and
                // the sheet stays open. Only the branch that already has a service dismisses.
                if (view.syncService == null) {
                    view.serviceConnection = SyncServiceConnection(view, 1)
                    view.context.bindService(SyncServiceImpl::class, view.serviceConnection!!)
                } else {
                    when {
                        // Song types are removed by id and video types throw. Every other type is
                        // removed using the product type derived from itemType. view.id and
                        // view.itemType must be non-null here.
                        view.itemType!!.isSongType() -> {
                            view.syncService?.removeSong(view.id!!)
                        }
                        view.itemType!!.isVideoType() -> {
                            throw IllegalStateException("Video Items does not support sync")
                        }
                        else -> {
                            view.syncService?.removeFromDevice(view.id!!, BottomSheetProductPicker.toProductType(view.itemType!!))
                        }
                    }
                    view.dismiss()
                }
            }
            13 -> {
                p as Throwable
                presenter.downloadRequest = null
                // Only LimitReachedException opens the content screen. Every other error gets the
                // share alert.
                if (p is LimitReachedException) {
                    val view = presenter.view
                    view.context.showToast(R.string.playlist_limit_reached_message, 0)
                    view.openContentScreen(false)
                } else {
                    presenter.view.context.showToast(R.string.unable_to_share_alert, 0)
                }
            }
            14 -> {
                presenter.removeDownloadRequest = null
                presenter.view.hideProgress()
                (presenter.product as? Track)?.isDownloaded = false
                val view = presenter.view
                view.onReady?.invoke()
                view.context.showToast(R.string.renaming_done, 0)
            }
            15 -> {
                presenter.removeDownloadRequest = null
                presenter.view.context.showToast(R.string.unable_to_rename_error, 0)
            }
            16 -> {
                if ((p as Boolean)) {
                    presenter.view.updateStationStatus(AvailabilityState.READY)
                }
            }
            18 -> {
                p as List<Product>
                presenter.tracksRequest = null
                presenter.router.setProducts(p)
            }
            19 -> {
                p as Throwable
                presenter.tracksRequest = null
                // A 404 counts as an empty result, and any other error shows the snackbar.
                // tracksRequest is cleared in both cases.
                if (p is HttpException && p.code() == 404) {
                    presenter.router.setProducts(emptyList())
                } else {
                    presenter.view.showSnackbar()
                }
            }
            20 -> {
                val view = presenter.view
                val button = view.binding.progressText.text
                // This appends to the current text instead of replacing it, so repeated calls keep
                // growing it. For example, text A and p of 5 give A, the two escaped symbols and
                // 5, separated by spaces.
                view.binding.progressText.text = "$button \u2022 \u25b6 $p"
            }
            21 -> {
                // This shares its toast with kind 24 but clears historyDisposable, not
                // sourceDisposable.
                presenter.historyDisposable = null
                presenter.view.context.showToast(R.string.collection_update_failed, 0)
            }
            23 -> {
                // This mirrors kind 10, using the added text and trackFavourite(true).
                presenter.sourceDisposable = null
                val view = presenter.view
                when (view.itemType) {
                    ItemType.SONG,
                    ItemType.VIDEO,
                    ItemType.ARTIST_SONG, ItemType.ALBUM_SONG, ItemType.PLAYLIST_SONG, ItemType.PLAYLIST_VIDEO, ItemType.SONG_PLAYER,
                    ItemType.SONG_QUEUE, ItemType.BASIC_VIDEO_PLAYER, ItemType.PREMIUM_VIDEO_PLAYER, ItemType.VIDEO_QUEUE,
                    ItemType.PODCAST_CHANNEL,
                    ItemType.PODCAST_SHOW,
                    ItemType.PODCAST_EPISODE,
                    ItemType.ARTIST,
                    ItemType.ARTIST_PROGRAM,
                    ItemType.ALBUM,
                    ItemType.PLAYLIST,
                    ItemType.AUDIOBOOK,
                    ItemType.AUDIOBOOK_CHAPTER,
                    ItemType.SHORT_FILM,
                    ItemType.HD_VIDEO,
                    ItemType.VR_VIDEO,
                    ItemType.NOW_PLAYING,
                    ItemType.STREAM,
                    ItemType.HISTORY,
                    ItemType.ARTIST_STATION,
                    ItemType.SONG_STATION,
                    ItemType.ARTIST_ALBUMS,
                    ItemType.PODCAST_CHANNEL_CATEGORY -> {
                        showToast(
                            view.context,
                            0,
                            view.context.getString(R.string.added_to_collection, collectionLabel(view.context, false))
                        )
                    }
                    ItemType.NEW_ALBUM -> {
                    }
                    else -> throw IllegalStateException("This type does not support add to collection")
                }
                presenter.view.trackFavourite(true)
            }
            24 -> {
                presenter.sourceDisposable = null
                presenter.view.context.showToast(R.string.collection_update_failed, 0)
            }
            25 -> {
                presenter.tracksRequest = null
                // Video tracks are dropped and only the ids of the rest are passed on. For
                // example, tracks a, b (video) and c give [a.id, c.id].
                presenter.router.showOptionsDialog((p as List<Track>).filter { !it.isVideo }.map { it.id }, false)
            }
            26 -> {
                presenter.tracksRequest = null
                presenter.view.showSnackbar()
            }
            27 -> {
                val adapter = presenter.view.binding.optionsList.adapter as BottomSheetOptionsAdapter
                val items = adapter.items.toMutableList()
                // Position of whichever clear-vote option is currently shown
                val index = items.indexOf(OptionType.CLEAR_VOTE) + items.indexOf(OptionType.CLEAR_VOTE_DISABLED) + 1
                if (index >= 0) {
                    items.removeAt(index)
                    items.add(index, OptionType.CLEAR_VOTE)
                    adapter.setItems(items)
                }
            }
            28 -> {}
            else -> {
                // This is the fallback for unlisted kinds. Playback with true is requested only
                // for an Episode or AudiobookChapter product. Any other product, or null, does
                // nothing further.
                presenter.downloadDisposable = null
                when (presenter.product) {
                    is Episode -> presenter.view.onPodcastPlayRequest(true)
                    is AudiobookChapter -> presenter.view.onAudiobookPlayRequest(true)
                }
            }
        }
    }
}
