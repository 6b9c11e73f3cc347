package otp.presenter

import android.os.Bundle
import com.galraro.presentation.otp.view.MobileVerifyActivity
import disposal.DisposeHelper
import app.sync2.StoreHolder
import app.lifecycle.Presenter
import observers.CallbackObserver
import operators.RequestOperator
import app.helpers.ViewUtils

class MobileVerifyPresenter (val dataFacade: StoreHolder): Presenter {
    lateinit var view : MobileVerifyActivity
    var secondaryView : MobileVerifyActivity? = null

    var pendingSubscription: RequestOperator? = null
    var subscription: CallbackObserver? = null
    var otpProvider: String? = null

    override fun onDetach() {
    }

    override fun onRestoreState(bundle: Bundle?) {
        if (bundle != null) {
            val provider = bundle.getString("otp_provider")
            // Both Twilio variants collapse to "Twilio". Any other value, including null, is kept.
            // A null bundle leaves otpProvider unchanged.
            otpProvider = if (provider == "Twilio_sb" || provider == "Twilio_pw") {
                "Twilio"
            } else {
                provider
            }
        }
    }

    override fun onPause() {
        // Disposes without clearing the field. pendingSubscription is kept, so onResume subscribes
        // again.
        val subscription = this.subscription
        if (subscription != null) {
            DisposeHelper.dispose(subscription)
        }
    }

    override fun onResume() {
        val pendingSubscription = this.pendingSubscription
        // Each resume builds a new subscription with handlers 0 and 1. With nothing pending,
        // subscription becomes null.
        subscription = if (pendingSubscription != null) {
            ViewUtils.subscribe(pendingSubscription, VerifyResultHandler(this, 0), VerifyResultHandler(this, 1))
        } else {
            null
        }
    }
}
