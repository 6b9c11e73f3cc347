package interactors

/** The expanded player's interactor under the name this package's readers use. */
typealias ExpandedPlayerPresenterSource = playerdata.PlayerInteractor
