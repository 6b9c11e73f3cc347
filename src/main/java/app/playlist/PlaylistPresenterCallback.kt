package app.playlist

import app.helpers.ViewUtils
import com.galraro.R

/**
 * The playlist presenter's request callbacks; [kind] 20: the e-mail-the-playlist request
 * (PlaylistViewLambda 6) went through, 21: it failed. Either way the next tap may send again.
 */
class PlaylistPresenterCallback(val presenter: PlaylistPresenter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            20 -> {
                presenter.emailRequest = null
                ViewUtils.showToast(R.string.playlist_email_sent, presenter.view, 0)
            }
            21 -> {
                presenter.emailRequest = null
                // As the screen's other failed requests are shown.
                presenter.view.showPlaylistFailure()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
