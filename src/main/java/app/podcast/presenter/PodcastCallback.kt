/*
 * Handles the asynchronous results for PodcastPresenter. kind chooses which request or action the
 * value belongs to, and whether p1 is a success value or a Throwable. Most success branches clear
 * the presenter's matching source field, store the value on the presenter and refresh the view.
 * Failure branches clear the same field and then ignore the error, show an error screen or reset a
 * section. Some branches start further work: a loaded podcast triggers loadPodcast, a removed
 * download re-prepares episodes through kinds 0 and 1, and a download request binds or uses the
 * sync service.
 */
package app.podcast.presenter

import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import com.galraro.R
import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.podcast.ui.PodcastEventHandler
import app.podcast.ui.ArtistSeeAllState
import app.player.callbacks.SyncServiceConnection
import app.auth.dialog.UpgradeDialog
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.presentation.common.LimitReachedException
import com.galraro.service.sync.SyncServiceImpl
import retrofit2.HttpException

class PodcastCallback constructor(val owner: PodcastPresenter, val kind: Int) : ResultCallback {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> { // episodes reloaded
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<Episode>
                owner.episodesSource = null
                // The reloaded list is stored on the presenter before sortEpisodes runs, and the
                // adapter receives the sorted result rather than the raw list.
                owner.episodes = result
                val view = owner.view
                val episodes = owner.sortEpisodes(owner.sortOption)
                view.episodeAdapter.submitList(episodes)
            }
            1 -> { // episodes reload failed
                // Failure only clears the source, leaving the episodes already shown in place.
                p1 as Throwable
                owner.episodesSource = null
            }
            2 -> { // podcast loaded
                val result = p1 as Podcast
                owner.podcastFetchSource = null
                owner.podcast = result
                // The podcast is stored before updateHeaderState and loadPodcast are called, so it
                // is already on the presenter when they run.
                owner.updateHeaderState()
                owner.loadPodcast()
                owner.view.bindPodcast(result)
                // When isOffline() returns true, the unavailable state is shown, and actions are
                // shown only when it returns false.
                if (owner.facade.isOffline()) {
                    owner.view.showUnavailableState()
                } else {
                    owner.view.showActions()
                }
            }
            3 -> { // podcast load failed
                p1 as Throwable
                owner.podcastFetchSource = null
                ViewUtils.showError(owner.view, PodcastEventHandler(owner.view, 2))
            }
            4 -> { // collection state loaded
                val result = p1 as Boolean
                owner.countSource = null
                // Kept on the presenter because kind 8 later reads subscribed to choose between
                // the added and removed message.
                owner.subscribed = result
                owner.view.setInCollection(result)
            }
            5 -> { // collection state failed
                p1 as Throwable
                owner.countSource = null
            }
            6 -> { // product loaded
                val result = p1 as roProduct
                // A lastSyncDate of 0 or more counts as syncing; for example -1 sets syncing to
                // false.
                owner.syncing = result.lastSyncDate >= 0L
                owner.updateDownloadButton(result.isFullyDownloaded)
            }
            7 -> { // product load failed
                p1 as Throwable
                owner.syncing = false
                val view = owner.view
                // Assumes the podcast is already loaded; a null podcast throws here.
                val product = owner.podcast!!
                val productId = product.id
                val syncService = view.syncService
                // Without the product record the header falls back to the sync service; a missing
                // service counts as not downloading, so the ready state is shown.
                val isDownloading = syncService != null && syncService.isDownloading(productId, ProductType.PODCAST.value)
                if (isDownloading) {
                    view.setHeaderDownloadProgressing()
                } else {
                    view.setHeaderDownloadReady()
                }
            }
            8 -> { // collection state changed
                owner.subscriptionState = null
                // subscribed is not changed here; true gives the added message and false the
                // removed one.
                if (owner.subscribed) {
                    val view = owner.view
                    view.refreshCollectionState()
                    val message = view.getString(R.string.msg_added_to_library, ViewUtils.getSubscriptionLabel(view, false))
                    ViewUtils.showToast(view, 0, message)
                } else {
                    val view = owner.view
                    view.refreshCollectionState()
                    val message = view.getString(R.string.msg_removed_from_library, ViewUtils.getSubscriptionLabel(view, false))
                    ViewUtils.showToast(view, 0, message)
                }
            }
            9 -> { // footer items loaded
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<Episode>
                owner.similarPodcastsSingle = null
                if (!result.isEmpty()) {
                    val view = owner.view
                    // The footer state is expected at index 2 of the recycler's ConcatAdapter; any
                    // other adapter layout makes these casts throw.
                    val adapter = view.binding.recycler.adapter as ConcatAdapter
                    val state = adapter.adapters[2] as ArtistSeeAllState
                    state.isLoading = false
                    state.isError = false
                    state.items = result
                    state.refresh()
                } else {
                    // An empty result removes the footer instead of showing an empty section.
                    owner.view.clearFooter()
                }
            }
            10 -> { // footer items failed
                val result = p1 as Throwable
                owner.similarPodcastsSingle = null
                // A 404 means there is no footer content, so the footer is removed; other errors
                // keep it and show its error state.
                if (result is HttpException && result.code() == 404) {
                    owner.view.clearFooter()
                } else {
                    val view = owner.view
                    val adapter = view.binding.recycler.adapter as ConcatAdapter
                    val state = adapter.adapters[2] as ArtistSeeAllState
                    state.isLoading = false
                    state.isError = true
                    state.refresh()
                }
            }
            11 -> { // download removed
                owner.syncing = false
                val episodes = owner.episodes
                // Episodes are re-prepared only if some were loaded and no reload is already
                // running, so repeated events don't stack requests; results return through kinds 0
                // and 1.
                if (episodes != null && owner.episodesSource == null) {
                    owner.episodesSource = ViewUtils.applySchedulers(owner.facade.prepareEpisodes(episodes))
                    owner.episodesDisposable = ViewUtils.subscribe(owner.episodesSource!!, PodcastCallback(owner, 0),
                            PodcastCallback(owner, 1))
                }
                owner.view.setHeaderDownloadReady()
                val view = owner.view
                Toast.makeText(view, R.string.msg_download_started, Toast.LENGTH_SHORT).show()
            }
            12 -> { // download requested
                val view = owner.view
                val product = owner.podcast!!
                val productId = product.id
                Toast.makeText(view, R.string.action_download, Toast.LENGTH_SHORT).show()
                val syncService = view.syncService
                // If no sync service is bound yet, a connection carrying the product id is created
                // and bound; otherwise the download starts directly on the existing service.
                if (syncService == null) {
                    view.serviceConnection = SyncServiceConnection(view, productId, 2)
                    ViewUtils.bindService(view, SyncServiceImpl::class, view.serviceConnection!!)
                } else {
                    SyncServiceImpl.startDownload(syncService, productId, ProductType.PODCAST)
                }
            }
            13 -> { // download request failed
                p1 as Throwable
                owner.syncing = false
                val view = owner.view
                view.setHeaderDownloadReady()
                // LimitReachedException gets its own message plus an upgrade dialog; any other
                // error shows only the generic failure toast.
                if (p1 is LimitReachedException) {
                    Toast.makeText(view, R.string.msg_download_not_available, Toast.LENGTH_SHORT).show()
                    UpgradeDialog(view, false).show()
                } else {
                    Toast.makeText(view, R.string.msg_download_failed, Toast.LENGTH_SHORT).show()
                }
            }
            14 -> { // episodes loaded
                @Suppress("UNCHECKED_CAST")
                val result = p1 as List<Episode>
                owner.episodeSource = null
                owner.episodes = result
                val view = owner.view
                view.showEpisodes(owner.sortEpisodes(owner.sortOption), owner.episodeId)
                // The button shows downloaded only if every episode is; an empty list gives true
                // because all is true on empty, and a null list gives false.
                val downloaded = owner.episodes?.all { it.isDownloaded } ?: false
                owner.updateDownloadButton(downloaded)
                if (owner.autoPlay) {
                    val episodeId = owner.episodeId
                    // An episodeId of -1 starts all episodes; any other id plays just that
                    // episode.
                    if (episodeId == -1) {
                        owner.playAllEpisodes()
                    } else {
                        owner.playEpisode(episodeId)
                    }
                }
            }
            else -> { // episodes load failed
                p1 as Throwable
                owner.episodeSource = null
                ViewUtils.showError(owner.view, PodcastEventHandler(owner.view, 2))
            }
        }
        return Unit
    }
}
