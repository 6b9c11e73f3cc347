/*
 * Shows the OTP entry step. It registers with SubscribeOtpPresenter, opens the keyboard and can
 * hide the screen from screenshots. It also starts a countdown and keeps the resend button
 * disabled while the countdown runs.
 */
package com.galraro.presentation.subscription.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import app.galsalin.AppConfig
import databinding.SubscribeOtpBinding
import app.helpers.onClick
import extensions.viewBinding
import javax.inject.Inject
import app.subscription.flow.SubscribeOtpPresenter
import app.timer.UiCountDownTimer
import app.helpers.hide
import app.helpers.setSecure
import app.helpers.show

class SubscribeOtpActivity : LifecycleActivity() {

    // view
    val binding by viewBinding { SubscribeOtpBinding.inflate(layoutInflater) }

    // presenter
    @Inject lateinit var presenter: SubscribeOtpPresenter
    @Inject lateinit var config: AppConfig
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this

        // Opens the soft keyboard as soon as the screen appears, ready for code entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        if (config.showSecureWindow) window.setSecure()

        components.add(LifecycleDelegate(presenter))

        binding.backButton.onClick { onBackPressed() }
        // A resend asks the presenter for a new code, passing true.
        binding.resendButton.onClick { presenter.requestOTPLib(true) }
        startResendCountdown()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling in onPause stops the countdown once the screen leaves the foreground.
        countDownTimer?.cancel()
    }

    fun startResendCountdown() {
        binding.resendButton.isEnabled = false
        binding.resendLabel.hide()
        binding.countdownText.show()
        // The started timer is kept so onPause can cancel it.
        countDownTimer = UiCountDownTimer(this).start()
    }
}
