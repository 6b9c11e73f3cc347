package app.functions

/** The expanded player names its interactor step so (kind 25, the songs product after a removal). */
typealias InteractorMapper = app.interactor.InteractorCallback
