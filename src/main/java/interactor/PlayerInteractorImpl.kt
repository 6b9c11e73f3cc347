package interactor

/** The expanded player's interactor under the name this package's readers use. */
typealias PlayerInteractorImpl = playerdata.PlayerInteractor
