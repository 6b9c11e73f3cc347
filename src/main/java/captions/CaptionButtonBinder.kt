package captions

import com.galraro.R
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * Run when the captions button is shown: its icon says whether a caption is on, with the same two
 * icons updateCaptionButton sets.
 */
class CaptionButtonBinder(private val activity: PremiumVideoPlayerActivity, private val captionSelected: Boolean) : () -> Unit {

    override fun invoke() {
        activity.controlsBinding.captionsBtn.setImageResource(if (captionSelected) R.drawable.ic_captions_on else R.drawable.ic_captions_off)
    }
}
