package app.sync2

/** The expanded player's interactor under the name this package's readers use. */
typealias PlayerFacadeImpl = playerdata.PlayerInteractor
