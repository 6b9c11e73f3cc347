/*
 * Drives the email code screen. It shows the confirmation text with the presenter's email filled
 * in, enables continue only for a four-character code, and sends verify and resend requests to
 * EmailOtpPresenter. Resending is gated by a 60-second CountDownTimer that starts in onCreate and
 * again after each resend; the timer writes the remaining time into the resend button and
 * re-enables it when done. The running timer is kept in resendTimer so onDestroy can cancel it,
 * and isResendEnabled ties the button click to the timer's finish.
 */
package com.galraro.presentation.tplogin.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import extensions.addBackCallback
import extensions.setActivityResult
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import databinding.EmailOtpBinding
import app.helpers.statusBarHeight
import app.helpers.invisible
import extensions.setStatusBarColor
import app.helpers.setVisible
import app.helpers.showKeyboard
import app.helpers.onClick
import app.helpers.onClick as onTap
import extensions.viewBinding
import kotlinx.coroutines.Dispatchers
import app.login.EmailOtpPresenter
import app.galsalin.AppConfig
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EmailOtpActivity : LifecycleActivity() {

  @Inject lateinit var presenter: EmailOtpPresenter
  @Inject lateinit var translations: TranslationTextResolver
  @Inject lateinit var config: AppConfig
  val binding: EmailOtpBinding by viewBinding { EmailOtpBinding.inflate(layoutInflater) }
  /**
   * False until a countdown finishes; the resend click does nothing while it is false.
   */
  var isResendEnabled = false
  /** True while a code is being checked. */
  var isSubmitting = false
  private var resendTimer: CountDownTimer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    presenter.view = this
    presenter.activity = this
    presenter.router = this
    ViewCompat.setOnApplyWindowInsetsListener(binding.header) { view, insets ->
      val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      view.setPadding(systemBars.left, 0, systemBars.right, 0)
      insets
    }
    if (config.hasNotch) {
      window.setStatusBarColor()
    }
    // The translated text has {email} replaced by the presenter's email, or by nothing when that
    // is null; the presenter is read here, so this must follow injection.
    binding.tvConfirmationInfo.text = translations.translate(
      this,
      "register_email_enter_otp",
      { it?.replace("{email}", presenter.email.orEmpty()) }
    )
    binding.btnVerifyOtp.onClick {
      presenter.verifyEmail()
    }
    binding.etOtpView.onTap {
      binding.etOtpView.showKeyboard()
    }
    val otpTextWatcher = __TextWatcher(Dispatchers.Main)
    otpTextWatcher.afterTextChanged { text ->
      binding.btnContinue.isClickable = (text?.length ?: 0) == 4
    }
    binding.etOtpView.addTextChangedListener(otpTextWatcher)
    // The verify button and the keyboard's done action also call verifyEmail, without the length
    // check.
    binding.btnContinue.onClick {
      presenter.verifyEmail()
    }
    // Disable continue button
    binding.btnContinue.isClickable = false
    binding.btnResendOtp.onClick {
      // The flag and clickability are both dropped before the request, so further taps during the
      // new countdown are ignored.
      if (isResendEnabled) {
        binding.btnResendOtp.isClickable = false
        isResendEnabled = false
        presenter.resendOTP()
        startResendCountdown()
      }
    }
    binding.btnBack.updateLayoutParams<RelativeLayout.LayoutParams> {
      topMargin = statusBarHeight()
    }
    binding.btnBack.onClick {
      finish()
    }
    binding.etOtpView.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        presenter.verifyEmail()
        true
      } else {
        false
      }
    }
    binding.etOtpView.showKeyboard()
    // The first countdown starts at once, so resend is locked for the first 60 seconds on screen.
    startResendCountdown()
    onBackPressedDispatcher.addBackCallback { setActivityResult() }
    components.add(LifecycleDelegate(presenter))
  }

  override fun onDestroy() {
    // Stops pending ticks so the timer no longer writes to this screen's views after it is
    // destroyed.
    resendTimer?.cancel()
    resendTimer = null
    super.onDestroy()
  }

  /** A new code is on its way: the resend progress gives way to the counting-down button. */
  fun onCodeResent() {
    binding.resendProgress.invisible()
    binding.btnResendOtp.setVisible()
  }

  fun startResendCountdown() {
    binding.btnResendOtp.isClickable = false
    // The separate countdown label stays hidden; the time is shown in the resend button's own
    // text.
    binding.tvResendOtpCountdown.invisible()
    binding.btnResendOtp.setVisible()
    object : CountDownTimer(60_000L, 1_000L) {
      override fun onTick(millisUntilFinished: Long) {
        // Shows minutes and leftover seconds, both truncated: 45_300 ms gives 0 minutes and 45
        // seconds, so the button reads the resend string followed by 00:45.
        val time = String.format(
          "%02d:%02d",
          TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
          TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
            TimeUnit.MINUTES.toSeconds(
              TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
        val resendTime = "${getString(R.string.resend)} $time"
        binding.btnResendOtp.text = resendTime
      }

      override fun onFinish() {
        // On finish the label loses its time, and the button and the flag are enabled together.
        binding.btnResendOtp.setText(R.string.resend)
        binding.btnResendOtp.isClickable = true
        isResendEnabled = true
      }
    }.start().also { resendTimer = it }
  }
}
