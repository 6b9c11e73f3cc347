package app.common

/** The expanded player names its interactor step so (kind 23, the song stored for download). */
typealias SharedFunction = app.interactor.InteractorCallback
