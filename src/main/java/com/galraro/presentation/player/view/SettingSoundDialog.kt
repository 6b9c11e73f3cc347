package com.galraro.presentation.player.view

import app.player.callbacks.PlayerSettingDialogLambda
import kotlinx.coroutines.coroutineScope

/**
 * The player settings' sound row: the list of streaming qualities to pick from (the settings'
 * dialog lambda, mode 0), opened from the row's click.
 */
class SettingSoundDialog(private val activity: PlayerSettingActivity) {
    suspend fun show() = coroutineScope {
        PlayerSettingDialogLambda(activity, 0)(this, activity.binding.layoutMenuSettingSound)
    }
}
