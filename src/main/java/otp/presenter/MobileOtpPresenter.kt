/*
 * Presenter for the one-time-code screen. It builds one digit box per code character, mirrors the
 * typed text into those boxes, and verifies the code either through the server OTP API or through
 * Firebase phone sign-in. Server verify and resend calls are stored in verifyRequest and
 * resendRequest, subscribed in onResume and disposed in onPause. onCreate must receive the saved
 * bundle, because msisdn, the provider, the Firebase verification id, the resend token and the
 * digit count all come from it.
 */
package otp.presenter

import com.galraro.R
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.helpers.ViewUtils
import app.otp.MobileOtpCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.lifecycle.Presenter
import app.sync2.RepositoryHolder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.galraro.data.user.UserRepository
import com.galraro.presentation.otp.view.MobileOtpActivity
import kotlin.math.min
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableSource
import app.resources.ResourceUtils
import androidx.core.widget.TextViewCompat
import extensions.setTextColorFromRes as applyTextColor

class MobileOtpPresenter(val facade: RepositoryHolder) : Presenter {

    lateinit var router: MobileOtpActivity
    lateinit var view: MobileOtpActivity

    var verifyRequest: ObservableSource<Any>? = null
    var resendRequest: ObservableSource<Any>? = null

    var verifySubscription: Disposable? = null
    var resendSubscription: Disposable? = null

    var msisdn: String? = null

    var otpProvider: String? = null
    var verificationId: String? = null
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    fun submitPin(pin: String) {
        val provider = otpProvider
        // The server path is taken when the provider is set and is neither Firebase nor None
        // (ignoring case), or when there is no verificationId. For example, a null provider with a
        // verificationId goes to Firebase, while both being null goes to the server.
        if ((provider != null && !provider.equals("Firebase", ignoreCase = true) && !provider.equals("None", ignoreCase = true)) || verificationId == null) {
            val msisdn = msisdn
            // With no msisdn, or with a verify already pending, the pin is dropped.
            if (msisdn != null && verifyRequest == null) {
                val source = (facade.userRepository as UserRepository).otpApi.verify(msisdn, pin = pin)
                verifyRequest = ViewUtils.cached(ad.h_2(source, { facade.userRepository.terms }, 1)).toObservable()
                // This path subscribes at once, whereas resendOtp goes through onPause and
                // onResume.
                verifySubscription = ViewUtils.subscribe(verifyRequest!!, MobileOtpCallback(this), MobileOtpFailureCallback(this))
            }
        } else {
            view.showLoading()
            val view = view
            val credential = PhoneAuthProvider.getCredential(verificationId!!, pin)
            // The Firebase task is not kept in verifyRequest, so onPause does not cancel it, and
            // its outcome goes only to onVerificationComplete.
            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener { task -> view.onVerificationComplete(task) }
        }
    }

    /** Next: the typed code is checked, unless a check is already running. */
    fun onNext() {
        view.lifecycleScope.launch { MobileOtpCoroutine(view, 1).invoke(this, view.binding.btnNext) }
    }

    /** Each typed digit shows in its own box; the box the next digit goes into is selected. */
    fun onOtcChanged(text: CharSequence?) {
        val code = text ?: ""
        view.items.forEachIndexed { index, item ->
            item as TextView
            item.text = if (index < code.length) code[index].toString() else ""
            // For example, typing "12" into six boxes fills boxes 0 and 1, selects box 2 and
            // clears boxes 3 to 5. A full code selects no box, because no index equals the length.
            item.isSelected = index == code.length
        }
    }

    /** Focusing the code field marks the box the next digit goes into. */
    fun onOtcInputFocus() = onOtcChanged(view.binding.otcInput.text)

    /** A tap on the header leaves the code field and closes the keyboard. */
    fun onContactUse() {
        view.lifecycleScope.launch { MobileOtpCoroutine(view, 0).invoke(this, view.binding.header) }
    }

    /** Sends the code again, through the server provider or through Firebase with the earlier token. */
    fun onResend() {
        view.lifecycleScope.launch { MobileOtpCoroutine(view, 2).invoke(this, view.binding.resendCode) }
    }

    /** Asks the server provider for a new code to [msisdn]; the result reaches the screen through onResume. */
    fun resendOtp(msisdn: String) {
        // Only one resend can be pending; the resend callbacks clear the field.
        if (resendRequest != null) return
        @Suppress("UNCHECKED_CAST")
        val request = facade.userRepository.sendOtp(msisdn, otpProvider) as io.reactivex.Single<Any>
        resendRequest = ViewUtils.cached(request.toObservable())
        // Disposing and then resubscribing swaps out any old subscription, and onResume attaches
        // the resend callbacks to the new request.
        onPause()
        onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            msisdn = it.getString("msisdn")
            otpProvider = it.getString("otp_provider")
            verificationId = it.getString("verification_id")
            resendToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable("resend_token", PhoneAuthProvider.ForceResendingToken::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<PhoneAuthProvider.ForceResendingToken>("resend_token")
            }

            val view = view
            val provider = otpProvider
            // The digit count uses the same provider test as submitPin: 4 boxes for a server
            // provider, 6 otherwise.
            val length = if (provider != null && !provider.equals("Firebase", ignoreCase = true) && !provider.equals("None", ignoreCase = true)) 4 else 6
            view.binding.otcInput.filters = arrayOf(InputFilter.LengthFilter(length))
            for (i in 0 until length) {
                val item = TextView(view)
                val screenWidth = ViewUtils.screenWidth(view)
                val sidePadding = ResourceUtils.dimenPx(R.dimen.content_side_margin, view) * 2
                val spacing = 8f
                // Integer share of the width: screen width, minus the gaps and both side margins,
                // divided by the box count. With a 1080 px screen, 96 px of margins, 22 px gaps
                // and 6 boxes, this gives (1080 − (5×22 + 96)) / 6 = 145.
                val available = (screenWidth - ((length - 1) * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, view.resources.displayMetrics).toInt() + sidePadding)) / length
                val width = min(ResourceUtils.dimenPx(R.dimen.otp_digit_max_width, view), available)
                // Each box is square, using the smaller of the maximum digit width and the
                // computed share.
                item.setLayoutParams(LinearLayout.LayoutParams(width, width))
                // Only boxes after the first get a start margin, which gives length − 1 gaps and
                // matches the width calculation above.
                if (i > 0) (item.getLayoutParams() as ViewGroup.MarginLayoutParams).setMarginStart(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, view.resources.displayMetrics).toInt())
                item.setBackgroundResource(2131230911)
                TextViewCompat.setTextAppearance(item, R.style.OtpDigitText)
                item.applyTextColor(2131100848)
                item.setTextSize(32f)
                item.setGravity(Gravity.CENTER)
                view.binding.otcContainer.addView(item)
                // view.items keeps the boxes in digit order, which is the order onOtcChanged
                // relies on.
                view.items.add(item)
            }
            view.config
        }
    }

    override fun onPause() {
        resendSubscription?.dispose()
        verifySubscription?.dispose()
    }

    override fun onResume() {
        val request = resendRequest
        resendSubscription = request?.let { ViewUtils.subscribe(it, MobileOtpResendCallback(this), MobileOtpResendFailureCallback(this)) }
        val requestVerify = verifyRequest
        // Either request may be null, and then its subscription is reset to null.
        verifySubscription = requestVerify?.let { ViewUtils.subscribe(it, MobileOtpCallback(this), MobileOtpFailureCallback(this)) }
    }

    override fun onDestroy() {}

}
