package app.facade

/** The expanded player's interactor under the name this package's readers use. */
typealias PlayerFacade = playerdata.PlayerInteractor
