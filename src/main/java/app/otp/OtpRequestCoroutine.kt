/*
 * Handles one click on the mobile-verification screen, chosen by the kind given at construction.
 * Kind 0 sends a back press through the activity's dispatcher, kind 1 requests an OTP, and any
 * other value opens the country picker. OTP requests go either to Firebase phone authentication
 * or, for other providers, to the user repository as an Rx request. The presenter keeps that
 * request's handle, which blocks duplicate taps and lets a back press cancel it. The request and
 * picker paths both do nothing while the activity's loading flag is set.
 */
package app.otp

import android.app.Dialog
import android.view.View
import app.bottomsheet.OptionListDialog
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.login.facebook.DismissAction
import app.myprofile.ui.EditProfileOptionHandler
import app.helpers.SystemServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.galraro.R
import com.galraro.presentation.otp.view.MobileVerifyActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

class OtpRequestCoroutine(private val activity: MobileVerifyActivity, private val kind: Int) {

    suspend operator fun invoke(p1: CoroutineScope, p2: View) {
        when (kind) {
            // back button
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // request an OTP for the entered number
            1 -> {
                if (!activity.loading) {
                    val msisdn = activity.getMsisdn()
                    // A null number leaves fullMsisdn null, so the request is skipped. Otherwise
                    // the dial code and number are joined with no separator, and only the Firebase
                    // branch adds a leading plus.
                    val fullMsisdn = msisdn?.let { activity.getDialCode() + msisdn }
                    fullMsisdn?.let {
                        // Provider names are compared case-insensitively, so "firebase" or "NONE"
                        // also take the Firebase path.
                        activity.presenter.let { presenter ->
                            if (presenter.provider.equals("Firebase", true) || presenter.provider.equals("None", true)) {
                                presenter.view.showLoading()
                                val view = presenter.view
                                FirebaseAuth.getInstance().useAppLanguage()
                                // The timeout is 30000 ms, which is 30 seconds. setActivity
                                // receives the view, so the presenter's view is an Activity here.
                                val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                                    .setPhoneNumber("+$fullMsisdn")
                                    .setTimeout(30000L, TimeUnit.MILLISECONDS)
                                    .setCallbacks(OtpCallbacks(view, 1))
                                    .setActivity(view)
                                    .build()
                                PhoneAuthProvider.verifyPhoneNumber(options)
                            } else {
                                // A non-null pendingRequest means a request is already running, so
                                // a second tap sends nothing. VerifyActionHandler clears it on
                                // cancel.
                                if (presenter.pendingRequest == null) {
                                    val request = presenter.dataFacade.userRepository.sendOtp(fullMsisdn, presenter.provider)
                                    // showLoading is attached with doOnSubscribe, so it runs when
                                    // the request is subscribed, not when it is built.
                                    val pending = request.doOnSubscribe { presenter.view.showLoading() }.applySchedulers()
                                    presenter.pendingRequest = pending

                                    // The disposable is kept so that a back press in
                                    // VerifyActionHandler can dispose this subscription.
                                    presenter.disposable = pending.subscribeBy(
                                        { presenter.onOtpSent() }, { presenter.onOtpFailed(it) })
                                }
                            }
                        }
                    }
                }
            }
            // country picker
            else -> {
                if (!activity.loading) {
                    val presenter = activity.presenter
                    presenter.view.run {
                        loading = true

                        SystemServices.inputMethodManager(this).hideSoftInputFromWindow(binding.msisdnInput.windowToken, 0)

                        // indexOfFirst gives -1 when no country matches countryCode, and that -1
                        // is passed to the dialog as the selected index.
                        val selectedIndex = countries.indexOfFirst {
                            it.code == countryCode
                        }
                        val dialog: Dialog = OptionListDialog(presenter.view, config.searchEnabled, getString(R.string.select_country), countries, selectedIndex, EditProfileOptionHandler(presenter.view, 2))
                        dialog.setOnDismissListener(DismissAction(presenter.view, 3))
                        dialog.show()
                    }
                }
            }
        }
    }
}
