package app.videoplayer2

import app.helpers.ViewUtils
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * The premium player's landscape list dialogs, once dismissed; [kind] 1 is the captions list,
 * which hid the overlay controls as it opened: they show again.
 */
class LibraryPresenter(private val activity: PremiumVideoPlayerActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> ViewUtils.show(activity.controlsBinding.overlayControls, null)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
