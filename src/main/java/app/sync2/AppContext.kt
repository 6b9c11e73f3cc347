package app.sync2

/**
 * The sign-up steps' name for the third-party sign-in dependencies (the SessionFactory's variant 1,
 * built for the create-account screen).
 */
typealias AppContext = TpAuthDependencies
