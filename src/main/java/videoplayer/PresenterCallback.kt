package videoplayer

import app.helpers.localise
import app.helpers.setVisible
import app.ui.callbacks2.UiUpdateAction
import app.videoplayer.PremiumVideoPlayerPresenter
import com.galraro.data.track.model.Track

/**
 * The premium player's request for the full details of the current video (portrait only): kind 4
 * has them, and the description below the player is shown from them as bindTrack shows the
 * listed video's; kind 5 failed, and the description bindTrack set stays.
 */
class PresenterCallback(private val presenter: PremiumVideoPlayerPresenter, private val kind: Int) : (Any) -> Unit {

    override fun invoke(result: Any) {
        presenter.detailsRequest = null
        when (kind) {
            4 -> {
                val view = presenter.view
                val description = (result as Track).descriptions?.let { view.localise(it) }
                view.playerBinding.description?.setVisible(!description.isNullOrEmpty(), onShown = UiUpdateAction(10, view, description))
            }
            5 -> Unit
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
