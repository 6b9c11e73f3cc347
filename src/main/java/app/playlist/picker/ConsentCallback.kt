/*
 * Kind 0 handles the user returned by a consent update, and any other kind handles its failure.
 * Both clear requestObservable, so restoreState no longer resubscribes it.
 */
package app.playlist.picker

import app.helpers.ViewUtils
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

class ConsentCallback(
    val presenter: ConsentPresenter,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val user = p1 as User
                presenter.requestObservable = null
                presenter.view.dismiss()
                (presenter.facade.userRepository as UserRepository).preferences.putString("is_consent_acknowledged_status", true.toString())
                // Analytics follows optedIn as the returned user holds it, not the value that was
                // requested.
                presenter.analytics.setConsent(analyticsConsent = user.optedIn)
                Unit
            }

            else -> {
                presenter.requestObservable = null

                with(presenter.view) {
                    // The buttons come back and the spinners go, so the choice can be made again.
                    accepted = false
                    ViewUtils.show(binding.primaryButton, null)
                    ViewUtils.hide(binding.primaryProgress)

                    ViewUtils.show(binding.secondaryButton, null)
                    ViewUtils.hide(binding.secondaryProgress)

                    ViewUtils.showToast(
                        2131952199, context, 0
                    )
                }

                Unit
            }
        }
    }
}
