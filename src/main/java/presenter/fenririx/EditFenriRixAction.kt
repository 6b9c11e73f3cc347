/*
 * Turns the outcome of each presenter request into screen changes, one instance per callback, with
 * branch choosing the request and whether it succeeded. Each branch first nulls the matching
 * request field on the presenter, because the presenter's onResume subscribes again to every
 * request that is still non-null, so a finished request left in place would be delivered twice. A
 * successful create also builds a profile switch chain, stores it in processRequest and reports
 * its outcome through branches 6 and 7 of this same class.
 */
package presenter.fenririx

import android.app.Activity
import android.widget.Toast
import ads.DialogHolder
import app.device.info.DeviceInfo
import app.helpers.ViewUtils
import app.helpers.attachDevice
import app.core2.ProfileConsumer as ProfileUpdateStep
import com.galraro.data.fenririx.model.FenriRix
import app.profile.PresenterAction as ProfileSwitchHook
import navigation.Navigator
import profiles.ProfileRepository
import app.core2.TokenStep as ProfileTokenStep
import app.core2.ExpandableItemList as DeviceTask
import app.core2.ProfileMapper as ProfileResultTask
import app.core2.ExpandableItemList as ProfileTask
import app.core2.SessionStep as SessionTask

/**
 * Success and error callbacks for the requests of [EditFenriRixPresenter],
 * selected by [branch].
 */
class EditFenriRixAction(
    val presenter: EditFenriRixPresenter,
    val branch:    Int
) : (Any) -> Any {

    /**
     * Any branch number outside 0 to 6 falls to the last case, so 7 and every other value are
     * handled as a failed switch.
     */
    override fun invoke(result: Any): Any = when (branch) {
        0 -> { // update request succeeded
            presenter.updateRequest = null
            presenter.view.finishWithResult()
            Navigator.finish(presenter.router)
            Unit
        }
        1 -> { // update request failed
            presenter.updateRequest = null
            presenter.view.showError()
            Unit
        }
        2 -> { // create request succeeded, switch to the new profile
            // The cast holds because validAndSave maps the create chain, image upload included,
            // back to the created profile.
            val p = result as FenriRix
            presenter.createRequest = null
            presenter.view.finishWithResult()
            // A switch already stored is left alone; a new chain is built only when none exists.
            if (presenter.processRequest == null) {
                val current = presenter.facade

                val device = (current.deviceRepository as DeviceInfo).getDevice()
                // The device password joins the device's unique id and the new profile's id with a
                // hyphen: unique id abc and profile id 7 give abc-7.
                val password = "${device.uniqueId}-${p.id}"

                val authentication = current.authRepository
                val token = authentication.getToken()
                val errorSource: io.reactivex.Single<*>
                // Without a token the chain is a failed single carrying the message, yet it is
                // still wrapped and subscribed below, so the outcome still reaches branch 6 or 7.
                if (token == null) {
                    errorSource = app.helpers.CommonHelpers.failedSingle<Any>("current token invalid")
                } else {
                    (current.profileContext as ProfileRepository).selectProfile(p.primaryId, false)
                    val session = authentication.registerProfileDevice(device.uniqueId, password, device.token)
                    val exchanged = ad.j(session, ProfileTokenStep(current, token, device, p, password, 13), 2)
                    val selected = attachDevice(
                        ad.j(exchanged, ProfileTask(26, current, p, false), 0),
                        device,
                        current.userRepository
                    )
                    val registered = ad.j(selected, DeviceTask(29, current, device), 0)
                    val updated = ad.j(registered, ProfileUpdateStep(1, current, p, false), 0)
                    val stored = ad.h_2(updated, ProfileResultTask(29, current, p), 2)
                    errorSource = ad.j(stored, SessionTask(current, token, p, device, 11), 2)
                }

                // Storing the chain lets onResume subscribe to it again after onPause has disposed
                // the subscription.
                presenter.processRequest = ViewUtils.cached(ad.h_2(errorSource, ProfileSwitchHook(presenter, 4), 1))
                presenter.processSubscription = ViewUtils.subscribe(
                    presenter.processRequest!!,
                    EditFenriRixAction(presenter, 6),
                    EditFenriRixAction(presenter, 7)
                )
            }
            Unit
        }
        3 -> { // create request failed
            presenter.createRequest = null
            presenter.view.showError()
            Unit
        }
        4 -> { // delete request succeeded
            presenter.deleteRequest = null
            val view = presenter.view
            ViewUtils.hide(view.binding.contentView, null)
            ViewUtils.hide(view.binding.progress)
            view.setResult(Activity.RESULT_OK)
            Navigator.finish(presenter.router)
            Unit
        }
        5 -> { // delete request failed
            presenter.deleteRequest = null
            val view = presenter.view
            ViewUtils.hide(view.binding.contentView, null)
            ViewUtils.hide(view.binding.progress)
            // Unlike the create and update failures, a failed delete shows a toast and keeps the
            // screen open.
            ViewUtils.showToast(2131952091, view, 1)
            Unit
        }
        6 -> { // profile switch succeeded
            presenter.processRequest = null
            Navigator.finish(presenter.router)
            Unit
        }
        else -> { // profile switch failed
            presenter.processRequest = null
            val cb5 = presenter.view
            // The shared dialog is dismissed and its holder cleared, so a later dismiss finds
            // null.
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            ViewUtils.showToast(2131952199, cb5, Toast.LENGTH_SHORT)
            // The screen closes with RESULT_CANCELED even though the profile itself was already
            // created.
            cb5.setResult(Activity.RESULT_CANCELED)
            Navigator.finish(presenter.router)
            Unit
        }
    }
}
