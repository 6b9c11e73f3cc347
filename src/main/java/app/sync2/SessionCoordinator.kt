package app.sync2

/**
 * The startup screen's sign-in dependencies (app.core.AuthFactory's kind 0) are the same holder as
 * its other kinds build: the sign-in steps (LoginErrorHandler, UserLanguageUpdater,
 * UserSessionHandler7) take it from both the startup and the rich login screens.
 */
typealias SessionCoordinator = UserSessionHolder
