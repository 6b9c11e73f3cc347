/*
 * Result and error handler for the expanded player presenter's background requests. The code
 * chosen at construction picks the branch. Codes 0 and 1 finish the chord-chart load, 3 and 4 the
 * lyrics load, and 6 and above the song-sync check. Each of these clears the matching request
 * field on the presenter so a later load can start again. Codes 2 and 5 only update the view and
 * show a toast.
 */
package player.presenter

import android.widget.Toast
import com.galraro.R
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.common.LimitReachedException

/**
 * The argument is cast per branch, so a value of the wrong type throws ClassCastException.
 */
class PlayerCallback(val presenter: ExpandedPlayerPresenter, val arity: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (arity) {
            0 -> {
                val list = p1 as List<*>
                // The request is cleared before the list is cached, so the next loadTracks shows
                // this list instead of starting a request.
                presenter.mainObservable = null
                presenter.cachedMainResults = list
                presenter.view.showResults(list, true)
                Unit
            }
            // Only the request is cleared and no list is cached, so the next loadTracks tries
            // again.
            1 -> {
                presenter.mainObservable = null
                presenter.view.showLyricsPlaceholder(true)
                Unit
            }
            2 -> {
                presenter.view.showDownloadButton()
                Toast.makeText(presenter.view.context, R.string.dialog_error_android_no_keys, Toast.LENGTH_SHORT).show()
                Unit
            }
            3 -> {
                val list = p1 as List<*>
                presenter.searchObservable = null
                presenter.cachedSearchResults = list
                presenter.view.showResults(list, false)
                Unit
            }
            4 -> {
                presenter.searchObservable = null
                presenter.view.showLyricsPlaceholder(false)
                Unit
            }
            5 -> {
                val e = p1 as Throwable
                presenter.view.showDownloadButton()
                // A LimitReachedException gets the duplicate-error toast plus the info dialog. Any
                // other error gets the sync-failure toast.
                if (e is LimitReachedException) {
                    val view = presenter.view
                    Toast.makeText(view.context, R.string.actions_duplicate_error, Toast.LENGTH_SHORT).show()
                    view.showInfoDialog()
                } else {
                    Toast.makeText(presenter.view.context, R.string.sync_remove_failed, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            6 -> {
                val synced = p1 as Boolean
                presenter.syncObservable = null
                // When the track is not synced, the view still shows the downloading state if its
                // sync service reports this track as synced for the songs product. Otherwise it
                // shows the download button.
                if (!synced) {
                    val view = presenter.view
                    val syncService = view.syncService
                    if (syncService != null && syncService.isSynced(view.currentTrackId, ProductType.SONGS.value)) {
                        view.showDownloadingState()
                    } else {
                        view.showDownloadButton()
                    }
                } else {
                    presenter.view.showDownloadedState()
                }
                Unit
            }
            else -> {
                presenter.syncObservable = null
                val view = presenter.view
                val syncService = view.syncService
                if (syncService != null && syncService.isSynced(view.currentTrackId, ProductType.SONGS.value)) {
                    view.showDownloadingState()
                } else {
                    view.showDownloadButton()
                }
                Unit
            }
        }
    }
}
