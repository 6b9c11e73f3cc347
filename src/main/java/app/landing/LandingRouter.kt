package app.landing

/**
 * Where app.home.LandingPresenter sends the user once the start-up user load has settled.
 * No screen in this tree implements it.
 */
interface LandingRouter {
    fun showLanding()
}
