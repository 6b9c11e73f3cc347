package app.player.callbacks

/** The expanded player's speed-and-pitch intent (and its other callbacks), under the name the tempo and speed updates send it by. */
typealias PlayerServiceAction = PlayerSettingsAction
