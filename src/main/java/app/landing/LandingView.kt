package app.landing

/**
 * The start-up landing screen as app.home.LandingPresenter drives it: the subscription offer, a
 * load still pending, and the start-up loads having been started.
 * No screen in this tree implements it.
 */
interface LandingView {
    fun showSubscriptionOffer()
    fun showPendingState()
    fun onStartupLoaded()
}
