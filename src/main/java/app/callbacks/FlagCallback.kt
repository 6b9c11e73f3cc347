package app.callbacks

import app.profile.presenter.ProfilePresenter

/**
 * Failure callback of a profile follow toggle (kind 10): the request is cleared and the follow
 * state from before the optimistic flip, [flag], is put back on the presenter and its view.
 */
class FlagCallback(val presenter: ProfilePresenter, val flag: Boolean, val kind: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            10 -> {
                presenter.followToggleSource = null
                presenter.following = flag
                presenter.view.setInCollection(flag)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
