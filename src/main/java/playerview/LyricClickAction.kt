package playerview

/** The lyric list's line callback (the current lyric index), under the name the expanded view builds it by. */
typealias LyricClickAction = app.player.callbacks.PlayerSettingsAction
