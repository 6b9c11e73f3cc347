package app.onboarding

/**
 * A splash outcome with an optional message, which the status handler opens as a deep link.
 */
class SplashResult(val status: SplashStatus, val message: String?)
