package app.player.callbacks

/** The dialogs' positive-button listener that opens a screen chosen by option, under the name the intent initializer builds it by. */
typealias LibraryPresenter = ActivityLaunchClickListener
