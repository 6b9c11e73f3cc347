package app.callbacks

import app.onboarding.SplashPresenter

/**
 * R8-merged consumers over a presenter; kind picks the branch. 11: the splash screen's start-up
 * run is under way, so navigation waits for its result.
 */
class PresenterCallback(@JvmField val presenter: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            11 -> (presenter as SplashPresenter).loaded = true
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
