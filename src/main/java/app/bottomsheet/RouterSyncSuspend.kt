/*
 * Runs one of two suspendable click actions for AddToPlaylistSheet, chosen by caseIndex: opening
 * an AddToPlaylistDialog for the presenter's track ids, or resetting the presenter's list and
 * loading again from page 1. Both reach their state through sheet.presenter and its view, so the
 * presenter must already have its view attached.
 */
package app.bottomsheet

import android.view.View
import app.feed.receivers.UiActionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Click handlers of [AddToPlaylistSheet]; [caseIndex] selects which one runs.
 */
class RouterSyncSuspend(val sheet: AddToPlaylistSheet, val caseIndex: Int) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (caseIndex) {
            0 -> {
                val presenter = sheet.presenter
                val router = presenter.view
                val trackIds = presenter.trackIds
                val context = router.context
                val onDismiss = UiActionHandler(router, 13)
                val showDialog = router.showDialog
                val isVideo = router.isVideo
                // The dialog takes the view's showDialog and isVideo flags, with the
                // UiActionHandler as its dismiss hook.
                AddToPlaylistDialog(context, trackIds, null, null, showDialog, isVideo, null, onDismiss, null).show()
            }
            else -> {
                // reload from the first page
                val presenter = sheet.presenter
                // Items are cleared and page is reset before the observable is rebuilt, so
                // buildTracksObservable receives page 1 and results land in an empty list.
                presenter.items.clear()
                presenter.page = 1
                presenter.view.showEmptyState()
                presenter.tracksObservable = presenter.buildTracksObservable(presenter.page)
                presenter.tracksDisposable = presenter.subscribeTracks()
            }
        }
    }
}
