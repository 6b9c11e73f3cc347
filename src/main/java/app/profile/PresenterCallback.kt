package app.profile

import app.helpers.alert
import app.helpers.localise
import app.helpers.showToast
import com.galraro.R
import com.galraro.data.user.model.User
import com.galraro.data.util.LocalisedString

/**
 * The audio settings presenter's results, [kind] picking which: 0 and 1 are the stored auto-sync
 * and auto-start switches, 2/3 the profile load's success and failure, 4/5 the subscription check's
 * answer and failure, 6/7 the remove-downloads chain, 8/9 the audio quality update's success and failure.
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
            // The subscription check's answer (PresenterDialogClickListener kind 1): each subscription the user holds,
            // by name, with what it renews as or the day it ends; none, or a failed check, says so.
            4 -> {
                view.binding.loadingIndicator.visibility = android.view.View.GONE
                val found = (value as List<*>).joinToString("\n") { pair ->
                    (pair as Pair<*, *>).toList().joinToString(": ") { view.context.localise(it as List<LocalisedString>?).orEmpty() }
                }
                view.context.alert { builder ->
                    builder.setTitle(R.string.settings_check_subscription)
                    builder.setMessage(found.ifEmpty { view.context.getString(R.string.settings_no_subscription) })
                    builder.setPositiveButton(android.R.string.ok, null)
                }
            }
            5 -> {
                view.binding.loadingIndicator.visibility = android.view.View.GONE
                view.context.showToast(R.string.error_subscription)
            }
            // The remove-downloads chain only ends: the loading indicator goes.
            else -> view.binding.loadingIndicator.visibility = android.view.View.GONE
        }
        return Unit
    }
}
