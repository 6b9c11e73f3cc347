package app.interactor

/** The expanded player's interactor under the name this package's readers use. */
typealias ExpandedPlayerInteractor = playerdata.PlayerInteractor
