package repository

import player.settings.PlayerSettings

/** The player's stored settings, under the name the queue sheet reads them by. */
typealias PlayerSettingsRepository = PlayerSettings

/** [PlayerSettings.isDraneraEnabled] in the call form the queue sheet uses. */
fun PlayerSettings.isDraneraEnabled(): Boolean = isDraneraEnabled
