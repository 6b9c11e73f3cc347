/*
 * Shows the screen where the user types a one-time code and returns that code to the caller.
 * onCreate injects dependencies, registers the activity with the presenter as view and router, and
 * forwards typing, focus, the Next button or keyboard action, resend taps and header taps to the
 * presenter. A 30-second CountDownTimer shows the remaining time and then swaps the timer for the
 * resend label. sendOtpCode asks Firebase for a new code. showLoading and showIdle switch between
 * a progress bar and the input, and finishWithCode ends the activity with the typed code as its
 * result.
 */
package com.galraro.presentation.otp.view

import com.galraro.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.activity.addCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import app.binding.MobileOtpBinding
import app.helpers.onClick
import extensions.setOnFocus
import extensions.unsafeLazy
import kotlinx.coroutines.Dispatchers
import otp.presenter.MobileOtpPresenter
import app.galsalin.AppConfig
import android.os.CountDownTimer
import extensions.applyStatusBarPadding
import app.helpers.putExtras
import app.helpers.hide as setGone
import app.helpers.invisible
import extensions.setTealStatusBarIcons
import app.helpers.setVisible
import app.helpers.showKeyboard
import app.helpers.showToast
import app.helpers.statusBarHeight
import extensions.updateTimer
import watchers.OtcTextWatcher
import javax.inject.Inject
import app.otp.OtpCallbacks
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

class MobileOtpActivity : LifecycleActivity() {

    val binding by unsafeLazy { MobileOtpBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: MobileOtpPresenter

    @Inject
    lateinit var translations: TranslationTextResolver

    @Inject
    lateinit var config: AppConfig

    /**
     * True from showLoading until showIdle, and changed only by those two methods.
     */
    var isLoading: Boolean = false
    val items = mutableListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // injection
        (applicationContext as TunedApplication).createFactory().inject(this)
        // The presenter is wired before any listener below can forward events to it.
        presenter.apply {
            view = this@MobileOtpActivity
            router = this@MobileOtpActivity
        }

        // edge to edge
        binding.otpHeader.applyStatusBarPadding()

        if (config.tealStatusBarIcons) {
            window.setTealStatusBarIcons()
        }

        // ui
        binding.enterOtpTitle.text =
            translations.translate(this, key = "register_enterotp")
        binding.btnNext.onClick { presenter.onNext() }

        binding.otcInput.apply {
            setOnFocus { presenter.onOtcInputFocus() }
            // The watcher is built with the main dispatcher, and its onTextChanged callback hands
            // the text to presenter.onOtcChanged.
            val otcWatcher = OtcTextWatcher(Dispatchers.Main)
            otcWatcher.onTextChanged = { presenter.onOtcChanged(it) }
            addTextChangedListener(otcWatcher)
        }

        // <resend>
        binding.resendCode.apply {
            // resendCode forwards taps to presenter.onResend and is then made non-clickable. The
            // timer forwards taps to the same handler.
            onClick { presenter.onResend() }
            isClickable = false
        }
        binding.timer.onClick { presenter.onResend() }
        // </resend>

        // <contact use>
        val headerParams = binding.header.layoutParams as RelativeLayout.LayoutParams
        // The header sits below the status bar, and a tap on it goes to presenter.onContactUse.
        headerParams.topMargin = statusBarHeight()
        binding.header.layoutParams = headerParams
        binding.header.onClick { presenter.onContactUse() }
        // </contact use>

        binding.otcInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The keyboard's Next action acts as a tap on the Next button, so both go through
                // presenter.onNext. Returning true consumes the action, while false leaves other
                // actions to the default handling.
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.btnNext.performClick()
                    true
                }
                else -> false
            }
        }

        // The keyboard opens on the code field and the countdown starts as soon as the screen is
        // created.
        binding.otcInput.showKeyboard()
        startCountdown()

        // Back only finishes without calling setResult, so the caller gets the default cancelled
        // result and no code.
        onBackPressedDispatcher.addCallback { finish() }

        // lifecycle
        components.add(LifecycleDelegate(presenter))
    }

    /**
     * While counting, the timer is visible and non-clickable and resendLabel is removed from the
     * layout. Example: 30_000 ms with 1_000 ms ticks passes about 30 remaining-time values to
     * updateTimer, then onFinish hides the timer and shows the label.
     */
    fun startCountdown() {
        binding.timer.isClickable = false
        binding.resendLabel.setGone()
        binding.timer.setVisible()
        object : CountDownTimer(30_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) = binding.timer.updateTimer(millisUntilFinished)
            override fun onFinish() = updateUiOnCountDownFinish()
        }.start()
    }

    fun updateUiOnCountDownFinish() {
        // The timer turns invisible and keeps its layout space while the label becomes visible.
        binding.timer.invisible()
        binding.resendLabel.setVisible()
    }

    /** Firebase sign-in with the typed code: success returns the code to the caller, failure lets the user try again. */
    fun onVerificationComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) finishWithCode() else showIdle()
    }

    /** The resend label stands in the timer's place while a new code is requested. */
    fun showResendButton() = updateUiOnCountDownFinish()

    /** Asks Firebase for a new code to [msisdn] with the token of the earlier send; onCodeSent restarts the countdown. */
    fun sendOtpCode(msisdn: String, token: PhoneAuthProvider.ForceResendingToken) {
        // The number gets a "+" prefix, so msisdn is expected without one. The 30000 ms timeout
        // matches the 30-second countdown.
        val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setPhoneNumber("+$msisdn")
            .setTimeout(30000L, TimeUnit.MILLISECONDS)
            .setCallbacks(OtpCallbacks(this, 0))
            .setActivity(this)
            .setForceResendingToken(token)
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * The typed text goes back under the extra key "creation_code" with RESULT_OK.
     */
    fun finishWithCode() {
        val data = Intent()
        val otpCode = binding.otcInput.text.toString()
        data.putExtras(Pair("creation_code", otpCode))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * This is also the failure path of onVerificationComplete, so it always shows the
     * verify-failed toast while restoring the input and hiding the progress bar.
     */
    fun showIdle() {
        isLoading = false
        this.showToast(R.string.otp_verify_failed, 0)
        binding.otcInput.isEnabled = true
        binding.progressBar.setGone()
        binding.otcContainer.setVisible()
    }

    /**
     * The code container becomes invisible rather than gone, so it keeps its space while the
     * progress bar shows.
     */
    fun showLoading() {
        isLoading = true
        binding.otcInput.isEnabled = false
        binding.progressBar.setVisible()
        binding.otcContainer.invisible()
    }

    /**
     * Shows a generic error toast and brings the timer back over the resend label without starting
     * a new countdown.
     */
    fun showCodeError() {
        this.showToast(R.string.generic_error_toast, 0)
        binding.timer.setVisible()
        binding.resendLabel.setGone()
    }
}
