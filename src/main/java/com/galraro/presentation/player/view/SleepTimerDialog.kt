package com.galraro.presentation.player.view

import app.player.callbacks.PlayerSettingDialogLambda
import kotlinx.coroutines.coroutineScope

/**
 * The player settings' sleep timer button: the list of timer lengths, the last one picked
 * preselected (the settings' dialog lambda, mode 1), opened from the button's click.
 */
class SleepTimerDialog(private val activity: PlayerSettingActivity) {
    suspend fun show() = coroutineScope {
        PlayerSettingDialogLambda(activity, 1)(this, activity.binding.btnSleepTimer)
    }
}
