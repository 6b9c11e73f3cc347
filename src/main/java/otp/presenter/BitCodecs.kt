package otp.presenter

import com.galraro.presentation.otp.view.MobileVerifyActivity

/** The mobile-verify presenter MobileVerifyCallback reads; no screen in this tree implements it. */
interface BitCodecs {
    var subscription: Any?
    val router: MobileVerifyActivity
    val actionToken: String
    val view: View

    /** The screen MobileVerifyFailureCallback reports to. */
    interface View {
        fun showAlreadyRegistered()
        fun showError(message: String?)
    }
}
