/*
 * Applies the option picked in a settings dialog: mode 0 treats it as a sleep timer choice, and
 * any other mode treats it as an audio quality. The option arrives as Any? and is cast to the
 * mode's type, so an option of the wrong type throws ClassCastException.
 */
package app.player.callbacks

import com.galraro.data.setting.model.AudioQuality
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import app.helpers.ViewUtils
import app.model.SleepTimerOption
import app.bottomsheet.OptionListDialog
import analytics.EventLogger
import presenter.PlayerPresenter as SettingRepositoryImpl

class PlayerSettingOptionHandler(
        val playerActivity: PlayerSettingActivity,
        val mode: Int
) : (OptionListDialog, Any?, Int) -> Unit {
    override operator fun invoke(dialog: OptionListDialog, option: Any?, index: Int) {
        val presenter = playerActivity.presenter
        when (mode) {
            0 -> {
                option as SleepTimerOption
                val duration = option.value
                (presenter.analytics as EventLogger).logEvent("aatgwm")
                val repository = presenter.settingRepository as SettingRepositoryImpl
                // Saves the chosen index, then stores the current time together with the option's
                // duration as the timer start.
                repository.settings.setLastSleepTimerOption(index)
                val currentTimeMillis = System.currentTimeMillis()
                repository.settings.setSleepTimer(currentTimeMillis, duration)
                presenter.view.showSleepTimer(duration)
                ViewUtils.startService(playerActivity, MusicPlayerServiceImpl::class, PlayerSettingServiceAction(7))
            }
            else -> {
                option as AudioQuality
                presenter.setQuality(option, true)
            }
        }
    }
}
