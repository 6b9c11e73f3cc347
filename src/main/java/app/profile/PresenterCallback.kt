package app.profile

import com.galraro.data.user.model.User

/**
 * The audio settings presenter's results, [kind] picking which: 0 and 1 are the stored auto-sync
 * and auto-start switches, 2/3 the profile load's success and failure, 4/5 and 6/7 the consent
 * dialogs' chains, 8/9 the audio quality update's success and failure.
 */
class PresenterCallback(val presenter: SettingsPresenter, val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val view = presenter.view
        when (kind) {
            0 -> view.setAutoSyncAllowed(value as Boolean)
            1 -> view.setAutoStartAllowed(value as Boolean)
            // A finished profile load is dropped, so the next resume starts none.
            2, 3 -> {
                presenter.profileSubscription = null
                view.binding.loadingIndicator.visibility = android.view.View.GONE
            }
            8 -> {
                presenter.qualityRequest = null
                view.currentAudioQuality = (value as User).audioQuality
                view.binding.audioQualityText.setText(view.currentAudioQuality.stringRes)
            }
            9 -> presenter.qualityRequest = null
            // The consent chains only end: the loading indicator goes.
            else -> view.binding.loadingIndicator.visibility = android.view.View.GONE
        }
        return Unit
    }
}
