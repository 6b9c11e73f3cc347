/*
 * Carries out the profile screen's actions through one callback, and caseId picks the branch. Case
 * 0 switches to the given profile and case 2 opens its editor. Cases 1 and 3 fill in an error
 * dialog's builder, and any other number shows an alert for the profile. The switch builds a
 * chained request from the interactor's device, token and profile, then stores it on the presenter
 * before subscribing the presenter's callbacks to it.
 */
package app.myprofile.ui

import com.galraro.R
import app.core2.TokenStep
import app.intent.MultiActionLambda as ProfileAlert
import app.feed.receivers.ProfileIntentExtras
import callbacks.ResultCallback
import app.keys.ActionHandler as DeviceStep
import app.helpers.DialogActionListener as DismissClickListener
import app.helpers.alert
import app.helpers.ViewUtils.applySchedulers
import app.helpers.attachDevice as registerDevice
import app.helpers.startActivity
import app.helpers.ViewUtils.subscribe as subscribeBy
import app.profile.PresenterAction
import app.profile.ViewCallback as PresenterCallback
import io.reactivex.Single
import app.device.info.DeviceInfo as DeviceRepositoryImpl
import reactive.helpers.DisposeHelper
import com.galraro.data.fenririx.FenriRixService as ProfileStoreImpl
import ad.h_2 as SingleTransform
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.presentation.fenririx.view.EditFenriRixActivity
import app.sync2.LoginDependencies as FenriRixInteractorImpl
import androidx.appcompat.app.AlertDialog
import app.core2.ProfileConsumer
import app.core2.ProfileMapper
import app.core2.ProfileConsumer as ProfileStep
import app.core2.SessionStep

/**
 * One callback for several handlers. caseId picks the handler and the type of value: FenriRix
 * for 0, 2 and any other number, AlertDialog.Builder for 1 and 3.
 */
class ErrorAction(val owner: FenriRixView, val caseId: Int) : ResultCallback {

  /**
   * Each branch casts value to the type its caseId expects, so a value of the wrong type throws
   * ClassCastException. Every branch returns Unit.
   */
  override fun invoke(value: Any?): Any {
    when (caseId) {
      0 -> {
        val profile = value as FenriRix
        val presenter = owner.presenter
        // a profile switch already in progress is left running
        if (presenter.switchProfileRequest == null) {
          // The presenter's other pending requests are disposed before the switch starts, so none
          // of their results arrive after it.
          presenter.loadProfilesDisposable?.let { it.dispose() }
          presenter.addProfileDisposable?.let { it.dispose() }
          presenter.editProfileDisposable?.let { it.dispose() }
          presenter.removeProfileDisposable?.let { it.dispose() }
          presenter.passcodeDisposable?.let { it.dispose() }
          presenter.settingsDisposable?.let { it.dispose() }
          val interactor = presenter.interactor as FenriRixInteractorImpl
          val device = (interactor.deviceRepository as DeviceRepositoryImpl).getDevice()
          // The profile's device id joins the device id and the profile id with a dash: uniqueId
          // "a1" and profile id 5 give "a1-5".
          val profileDeviceId = device.uniqueId + "-" + profile.id
          val authentication = interactor.authRepository
          val token = authentication.getToken()
          // Without a token the request is a Single that fails with a message, and it still goes
          // through the same wrapping and subscription below.
          val request: Single<*> = if (token == null) {
            app.helpers.CommonHelpers.failedSingle<Any>("current token invalid")
          } else {
            (interactor.profileContext as ProfileStoreImpl).selectProfile(profile.primaryId, false)
            val authenticated = authentication.registerProfileDevice(device.uniqueId, profileDeviceId, device.token)
            // Each step takes the previous value as its first argument, so the order of these
            // lines is the order of the chain.
            val withToken = ad.j(authenticated, TokenStep(interactor, token, device, profile, profileDeviceId, 12), 2)
            val withDevice = registerDevice(ad.j(withToken, ProfileStep(24, interactor, profile), 0), device, interactor.userRepository)
            val withDeviceSaved = ad.j(withDevice, DeviceStep(22, interactor, device, false), 0)
            val withProfile = ad.j(withDeviceSaved, ProfileConsumer(23, interactor, profile), 0)
            val mapped = SingleTransform(withProfile, ProfileMapper(21, interactor, profile, false), 2)
            ad.j(mapped, SessionStep(interactor, token, profile, device, 10), 2)
          }
          // The request is stored before it is subscribed, so the null check above turns away a
          // second switch while this one is set.
          val pending = applySchedulers(SingleTransform(request, PresenterAction(presenter, 28), 1))
          presenter.switchProfileRequest = pending
          presenter.switchProfileDisposable = subscribeBy(pending, PresenterCallback(presenter, 11), PresenterCallback(presenter, 12))
        }
        return Unit
      }
      1 -> {
        val builder = value as AlertDialog.Builder
        // Cases 1 and 3 differ only in their message, their positive label, the owner listener
        // case (0 here, 1 there) and the negative listener, which is null in case 3.
        builder.setMessage(2131952913)
        builder.setPositiveButton(R.string.button_reload, FenriRixDialogClickListener(owner, 0))
        builder.setNegativeButton(2131951970, DismissClickListener(1))
        return Unit
      }
      2 -> {
        val profile = value as FenriRix
        val router = owner.presenter.router
        // The editor is started through the router's editProfileLauncher, with the profile in the
        // intent extras.
        router.context.startActivity(EditFenriRixActivity::class, router.editProfileLauncher, ProfileIntentExtras(profile, 19))
        return Unit
      }
      3 -> {
        val builder = value as AlertDialog.Builder
        builder.setMessage(2131952091)
        builder.setPositiveButton(R.string.button_try_again, FenriRixDialogClickListener(owner, 1))
        builder.setNegativeButton(2131951970, null)
        return Unit
      }
      else -> {
        val profile = value as FenriRix
        val view = owner.presenter.view
        // Any caseId above 3 or below 0 ends here with a FenriRix, which is shown as an alert
        // built from the presenter's view and the profile.
        view.context.alert(ProfileAlert(7, view, profile))
        return Unit
      }
    }
  }
}
