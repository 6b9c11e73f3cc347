package otp.presenter

import android.os.Bundle
import com.galraro.presentation.otp.view.MobileVerifyActivity
import app.sync2.StoreHolder
import app.lifecycle.Presenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import androidx.lifecycle.lifecycleScope
import app.otp.OtpRequestCoroutine
import kotlinx.coroutines.launch

class MobileVerifyPresenter (val dataFacade: StoreHolder): Presenter {
    lateinit var view : MobileVerifyActivity
    var activity: MobileVerifyActivity? = null

    var pendingRequest: Single<*>? = null
    var disposable: Disposable? = null
    var provider: String? = null

    override fun onDestroy() {
    }

    override fun onCreate(bundle: Bundle?) {
        if (bundle != null) {
            val provider = bundle.getString("otp_provider")
            // Both Twilio variants collapse to "Twilio". Any other value, including null, is kept.
            // A null bundle leaves provider unchanged.
            this.provider = if (provider == "Twilio_sb" || provider == "Twilio_pw") {
                "Twilio"
            } else {
                provider
            }
        }
    }

    override fun onPause() {
        // Disposes without clearing the field. pendingRequest is kept, so onResume subscribes
        // again.
        disposable?.dispose()
    }

    override fun onResume() {
        val pendingRequest = this.pendingRequest
        // Each resume builds a new subscription with the sent and failed handlers. With nothing
        // pending, disposable becomes null.
        disposable = pendingRequest?.ignoreElement()?.subscribe({ onOtpSent() }, { onOtpFailed(it) })
    }

    /** The code is on its way: the code screen opens for the provider that sends it. */
    /**
     * On each edit of the number: the clear button works while there is text, and the next button
     * is enabled once the number (one leading zero not counted, as getMsisdn drops it) has one of
     * the country's lengths, or any length when the country gives none.
     */
    fun checkForMaxLength(activity: MobileVerifyActivity, text: CharSequence?) {
        val typed = text?.toString().orEmpty()
        activity.binding.clearButton.isClickable = typed.isNotEmpty()
        val number = if (typed.startsWith("0")) typed.substring(1) else typed
        val lengths = activity.msisdnLengths
        activity.binding.nextButton.isEnabled = number.isNotEmpty() && (lengths.isEmpty() || number.length in lengths)
    }

    fun onOtpSent() {
        pendingRequest = null
        view.startOtpFlow(provider ?: "None")
    }

    /** The next button asks for a code to the entered number (OtpRequestCoroutine's request branch). */
    fun requestOtp(activity: MobileVerifyActivity) {
        activity.lifecycleScope.launch { OtpRequestCoroutine(activity, 1).invoke(this, activity.binding.nextButton) }
    }

    /** The country selector opens the country picker (OtpRequestCoroutine's picker branch). */
    fun showCountriesDialog(activity: MobileVerifyActivity) {
        activity.lifecycleScope.launch { OtpRequestCoroutine(activity, 2).invoke(this, activity.binding.countrySelector) }
    }

    fun onOtpFailed(error: Throwable) {
        pendingRequest = null
        view.showGenericError()
    }
}
