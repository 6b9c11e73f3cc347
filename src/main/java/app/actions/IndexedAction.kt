package app.actions

/** The expanded player names player.actions.PlayerActionHandler so (its kind 12 sets up the mobile-data alert). */
typealias IndexedAction = player.actions.PlayerActionHandler
