package app.task

import player.settings.PlayerSettings

/** Whether audiobook listening progress is followed and reported: on where the app offers audiobooks. */
val PlayerSettings.audiobookProgressEnabled: Boolean get() = defaults.audiobooksEnabled
