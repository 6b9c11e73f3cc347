/*
 * Handles the paged track list loaded for the alarm editor. Hint 0 appends a received page, and
 * any other hint handles a failed load. Both branches clear presenter.pending before touching the
 * view.
 */
package alarm

import callbacks.ResultCallback
import alarm2.EditAlarmPresenter
import app.helpers.ViewUtils
import com.galraro.data.track.model.Track
import retrofit2.HttpException

class EditAlarmTrackHandler(
    private val presenter: EditAlarmPresenter,
    private val hint: Int
) : ResultCallback {

    override fun invoke(arg: Any?): Any {
        when (hint) {
            0 -> {
                arg as List<Track>
                presenter.pending = null
                val tracks = presenter.tracks
                // The alarm's current track goes first, ahead of the first received page.
                if (tracks.isEmpty()) tracks.add(presenter.track)
                tracks.addAll(arg)
                // The second argument tells the view whether more pages may follow. With pageSize
                // 20, a page of 20 items gives true and a page of 12 gives false.
                presenter.view.showTracks(tracks, arg.size >= presenter.pageSize)
            }
            else -> {
                arg as Throwable
                presenter.pending = null
                // On 404 show the tracks loaded so far, or only the alarm's track
                if (arg is HttpException && arg.code() == 404) {
                    val tracks = presenter.tracks
                    if (tracks.isEmpty()) {
                        presenter.view.showTracks(listOf(presenter.track), false)
                    } else presenter.view.showTracks(tracks, false)
                } else {
                    // For any other error, the progress and error views are hidden and the list is
                    // shown. Tracks already displayed stay on screen and no error view appears.
                    ViewUtils.hide(presenter.view.binding.progress, null)
                    ViewUtils.hide(presenter.view.binding.errorView, null)
                    ViewUtils.show(presenter.view.binding.list, null)
                }
            }
        }
        return Unit
    }
}
