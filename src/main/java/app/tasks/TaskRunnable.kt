/*
 * Runs one of several deferred actions chosen by kind, casting owner, first and second to the
 * types that branch needs. Kind 7 hands a result and the handler's source key to a request
 * processor. Kind 9 unregisters a receiver and fails the emitter with a timeout. Kinds 10 and 13
 * collapse the app bar and smooth-scroll a list to the matching episode or chapter. Kind 11
 * scrolls an album's track row toward mid-screen. Any other kind throws IllegalArgumentException.
 */
package app.tasks

import com.galraro.R
import app.ui.list.ProductHeaderAdapter as HeaderAdapter
import app.tracklist.TrackListAdapter2 as AlbumContent
import android.view.ViewGroup
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserStateReceiver
import com.galraro.data.user.UserStateWatcher
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import app.helpers.ViewUtils as UiMetrics
import app.keys.ActionHandler
import io.reactivex.CompletableEmitter
import requests.RequestKey
import requests.RequestProcessor
import requests.RequestResult
import app.util.Dimens

/**
 * Each branch casts these untyped arguments to its own types, so a kind paired with the wrong
 * arguments fails with ClassCastException when run.
 */
class TaskRunnable(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val owner = owner as ActionHandler

                val request = first as RequestProcessor
                val response = second as RequestResult
                request.process(owner.source as RequestKey?, response)
            }
            9 -> {
                val context = (owner as UserStateWatcher).context
                val receiver = first as UserStateReceiver
                context.unregisterReceiver(receiver)
                val it = second as CompletableEmitter
                // The receiver is unregistered first in every case, but onError is raised only
                // while the emitter is still live. An error sent to a disposed emitter would go to
                // RxJava's global error handler instead.
                if (!it.isDisposed()) it.onError(IllegalStateException("time out"))

            }
            10 -> {
                val activity = owner as PodcastActivity
                activity.binding.appBar.setExpanded(false, true)
                val episodeAdapter = activity.episodeAdapter

                val targetId = second as Int?

                // Position of the episode in the list, -1 when it is not there.
                var position = -1
                var index = 0
                for (episode in episodeAdapter.items) {
                    if (targetId != null && (episode as Episode).id == targetId) {
                        position = index
                        break
                    }
                    index++
                }
                // Header rows come before the episodes, so the header count shifts the index. With
                // one header row and the episode at index 3, the list scrolls to position 4.
                val target = (first as HeaderAdapter).itemCount + position
                activity.binding.recycler.smoothScrollToPosition(target)
            }
            11 -> {
                val activity = owner as AlbumActivity
                val group: ViewGroup = activity.binding.trackList
                var position = -1
                var index = 0
                for (item in (first as AlbumContent).items) {
                    if (item is Track && item.id == second as Int) {
                        position = index
                        break
                    }
                    index++
                }
                // If no track matches, position stays -1 and getChildAt returns null, so the check
                // below skips scrolling.
                val childAt = group.getChildAt(position)
                // Only scroll when the track row sits near or below the bottom of the screen.
                if (childAt != null &&
                    UiMetrics.screenRect(childAt).top >= UiMetrics.screenHeight(activity) - childAt.height - Dimens.pixelSize(R.dimen.bottom_player_overlap, activity)
                ) {
                    activity.binding.appBar.setExpanded(false, true)
                    val top = childAt.top
                    val childTop = activity.binding.trackList.top + top
                    // Adds the status bar and toolbar heights to the row's offset inside the
                    // scroll content to estimate the row's top on screen.
                    val childOffset = childTop + UiMetrics.getStatusBarHeight(activity) + UiMetrics.getToolbarHeight(activity)
                    // Scrolls only when the row's center is at or below mid-screen, and the target
                    // puts that center at mid-screen. Example: a 2000 px screen, 50 px status bar,
                    // 150 px toolbar, trackList top 400, row top 900 and height 100 give childTop
                    // 1300 and a center of 1550, so the view scrolls to 550 over 500 ms.
                    if (childAt.height / 2 + childOffset >= UiMetrics.screenHeight(activity) / 2) {
                        val view = activity.binding.scrollView
                        val scrollTarget = childTop - UiMetrics.screenHeight(activity) / 2 +
                            UiMetrics.getStatusBarHeight(activity) + UiMetrics.getToolbarHeight(activity)
                        view.smoothScrollTo(0, childAt.height / 2 + scrollTarget, 500)
                    }
                }
            }
            13 -> {
                val activity = owner as AudiobookActivity
                activity.binding.appbar.setExpanded(false, true)
                val chapterAdapter = activity.audiobookChapterAdapter

                // Position of the chapter in the list, -1 when it is not there.
                var position = -1
                var index = 0
                for (chapter in chapterAdapter.items) {
                    if (chapter.id == second as Int) {
                        position = index
                        break
                    }
                    index++
                }
                // As with episodes, header rows come first, so the chapter index is shifted by the
                // header count.
                val target = (first as HeaderAdapter).itemCount + position
                activity.binding.rv.smoothScrollToPosition(target)
            }

            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
