package app.player.callbacks

/** The expanded player's callbacks (controls sheet set-up, speed intent, lyric index), under the name its click actions build them by. */
typealias PlayerCallback = PlayerSettingsAction
