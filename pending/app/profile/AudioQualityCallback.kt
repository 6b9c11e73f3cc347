package app.profile

import com.galraro.data.user.model.User

/**
 * The audio settings' quality update (EditProfileOptionHandler): kind 8 takes the updated user and
 * shows its quality, any other kind is the failure; either way the request is over.
 */
class AudioQualityCallback(val presenter: SettingsPresenter, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        presenter.qualityRequest = null
        if (kind == 8) {
            val view = presenter.view
            view.currentAudioQuality = (value as User).audioQuality
            view.binding.audioQualityText.setText(view.currentAudioQuality.stringRes)
        }
        return Unit
    }
}
