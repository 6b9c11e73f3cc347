/*
 * Opens a settings option dialog from the player settings screen: mode 0 lists audio qualities,
 * and any other mode lists sleep timer options. Each dialog gets a PlayerSettingOptionHandler that
 * applies the chosen option, with handler mode 1 for quality and 0 for the sleep timer.
 */
package app.player.callbacks

import android.view.View
import com.galraro.data.setting.model.AudioQuality
import com.galraro.presentation.player.view.PlayerSettingActivity
import app.bottomsheet.OptionListDialog
import app.model.SleepTimerOption
import presenter.PlayerPresenter as SettingRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class PlayerSettingDialogLambda(val activity: PlayerSettingActivity, val mode: Int) {
    suspend operator fun invoke(CoroutineScope: CoroutineScope, View: View) {
        if (mode == 0) {
            // Handle quality setting click
            val settingView = activity.presenter.view
            val options =
                AudioQuality.entries
                    .toMutableList()
                    .apply {
                        // LOSSLESS is dropped when the config disallows it, so the list and its
                        // indices depend on that flag.
                        if (!settingView.config.losslessEnabled) {
                            remove(AudioQuality.LOSSLESS)
                        }
                    }

            val config = settingView.config
            val title = settingView.getString(2131951752)
            // indexOf gives -1 when the current quality is not in the list, for example LOSSLESS
            // after it was removed.
            val indexOfQuality =
                options.indexOf(
                    settingView.audioQuality
                )

            OptionListDialog(
                settingView,
                config.altDialogStyle,
                title,
                options,
                indexOfQuality,
                PlayerSettingOptionHandler(settingView, 1)
            ).show()
        } else {
            // Handle sleep timer setting click
            val presenter = activity.presenter
            val settingView = presenter.view
            val storage = (presenter.settingRepository as SettingRepositoryImpl).settings.storage
            // With no stored option, the dialog preselects index 0. The stored string is read as
            // an index into SleepTimerOption.entries.
            val selectedValue = storage.getString("last_sleep_timer_option")?.toInt() ?: 0
            val config = settingView.config
            val title = settingView.getString(2131953018)
            OptionListDialog(
                settingView,
                config.altDialogStyle,
                title,
                SleepTimerOption.entries,
                selectedValue,
                PlayerSettingOptionHandler(settingView, 0)
            ).show()
        }
    }
}
