package captions

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * Run when the captions button is shown: its icon says whether a caption is on, with the same two
 * icons updateCaptionButton sets.
 */
class CaptionButtonBinder(private val activity: PremiumVideoPlayerActivity, private val captionSelected: Boolean) : () -> Unit {

    override fun invoke() {
        activity.controlsBinding.captionsBtn.setImageResource(if (captionSelected) 2131231101 else 2131231100)
    }
}
