/*
 * Shows the end of a subscription, either polling for the outcome or sending the subscription SMS
 * itself. showState stores the state in the presenter, and isProcessing reads it back from there.
 * In POLLING, one java.util.Timer runs a BillingPollTask every five seconds after a first
 * five-second wait. SUCCESS and every other end state cancel that timer and show a button back to
 * the start. sendSms takes the number and body from the launching intent and registers a receiver
 * for the "message.sent" broadcast. It then sends the text with a PendingIntent that fires that
 * broadcast.
 */
package com.galraro.presentation.subscription.view

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.telephony.SmsManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import app.galsalin.AppConfig
import databinding.SubscribeProcessBinding
import app.helpers.onClick
import extensions.viewBinding
import java.util.Timer
import javax.inject.Inject
import extensions.addBackCallback
import app.subscription.flow.SubscribeProcessPresenter
import presenters.SubscribeProcessView
import app.feed.receivers.ReceiverDispatcher
import app.helpers.ViewUtils
import app.helpers.startActivity
import app.subscription.flow.PageLoadFunction
import com.galraro.R
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.galraro.presentation.main.view.LandingActivity
import subscription.billing.BillingPollTask
import app.helpers.hide
import app.helpers.registerReceiverCompat
import app.helpers.setSecure
import app.helpers.show

class SubscribeProcessActivity : LifecycleActivity(), SubscribeProcessView {

    @Inject lateinit var presenter: SubscribeProcessPresenter
    @Inject lateinit var translations: TranslationTextResolver

    var smsSent = false

    val binding: SubscribeProcessBinding by viewBinding { SubscribeProcessBinding.inflate(layoutInflater) }
    @Inject lateinit var config: AppConfig
    /**
     * The field stays null until the first POLLING state, and the null check in showState keeps a
     * second timer from being created.
     */
    var retryTimer: Timer? = null
    var retryIndex = 0L
    /**
     * The permission result is passed on as a boolean with PERMISSIONS_REQUEST_SEND_SMS.
     */
    val smsPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onResultCallback(it, PERMISSIONS_REQUEST_SEND_SMS) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        // This screen reads config.secureScreen, not showSecureWindow.
        if (config.secureScreen) window.setSecure()

        onBackPressedDispatcher.addBackCallback { presenter.goToStart() }

        components.add(LifecycleDelegate(presenter))
    }

    /** True while the subscription is being checked or the account created; the screen stays open meanwhile. */
    val isProcessing: Boolean
        get() = presenter.state == PageLoadFunction.POLLING || presenter.state == PageLoadFunction.ACCOUNT_CREATION

    /** With the permission granted the subscription SMS goes out. */
    fun onResultCallback(granted: Boolean, requestCode: Int) {
        if (requestCode == PERMISSIONS_REQUEST_SEND_SMS && granted) sendSms()
    }

    /**
     * Shows where the process stands: the spinner while the subscription is checked (every five
     * seconds, see [RETRY_DELAYS_MS]) or the account created, else the result with a way back to
     * the start; [message] replaces the failure text. [code] is the server's reason for a failure.
     */
    fun showState(state: PageLoadFunction, message: String? = null, code: Int? = null) {
        // The state is stored before the UI changes, so isProcessing already reports it.
        presenter.state = state
        when (state) {
            PageLoadFunction.POLLING, PageLoadFunction.ACCOUNT_CREATION -> {
                showProgressMessage(R.string.subscription_processing, null)
                // ACCOUNT_CREATION shows the same spinner but never starts polling.
                if (state == PageLoadFunction.POLLING && retryTimer == null) {
                    retryTimer = Timer().apply { schedule(BillingPollTask(this@SubscribeProcessActivity, 2), 5_000L, 5_000L) }
                }
            }
            PageLoadFunction.SUCCESS -> {
                retryTimer?.cancel()
                showMessage(R.string.subscribe_success_title) { presenter.goToStart() }
            }
            else -> {
                retryTimer?.cancel()
                showMessage(R.string.subscription_failed) { presenter.goToStart() }
                // This must follow showMessage, which has just set the default failure text on the
                // button.
                if (message != null) binding.actionButton.text = message
            }
        }
    }

    /** A message under the spinner, for a step that is still running. */
    fun showProgressMessage(@StringRes stringId: Int, action: (() -> Unit)?) {
        // showMessage hides the progress bar, so it has to be shown again afterwards.
        showMessage(stringId, action)
        binding.progressBar.show()
    }

    fun navigateToLanding() = startActivity(LandingActivity::class)

    /** Closes this screen once the landing screen has been started. */
    fun finishScreen() = finish()

    fun navigateToSubscribe() = startActivity(SubscribeActivity::class)

    fun navigateToOnboarding() = startActivity(OnboardingActivity::class)

    /**
     * With a null action the button keeps whatever click handler it already had.
     */
    override fun showMessage(@StringRes stringId: Int, action: (() -> Unit)?) {
        with(binding) {
            statusContainer.show()
            progressBar.hide()
            actionButton.setText(stringId)
            if (action != null)
                actionButton.onClick {
                    action()
                }
        }
    }

    fun sendSms() {
        with(binding) {
            statusContainer.show()
            progressBar.show()
            // The button text is cleared while the message is being sent.
            actionButton.text = ""
        }

        val number = intent.getStringExtra("sub_process_sms_no")
        val body = intent.getStringExtra("sub_process_sms_body")

        // The receiver is registered before sending, so the sent broadcast cannot arrive unheard.
        registerReceiverCompat(
            ReceiverDispatcher(this, 5), IntentFilter("message.sent")
        )

        // FLAG_CANCEL_CURRENT cancels any matching pending intent and creates a new one.
        val sentIntent = ViewUtils.createPendingIntent(
            this@SubscribeProcessActivity, 101,
            Intent("message.sent"), PendingIntent.FLAG_CANCEL_CURRENT
        )

        // API 23 and up get the SmsManager as a system service; older versions use getDefault.
        val smsManager: SmsManager =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getSystemService(SmsManager::class.java)!!
            } else {
                SmsManager.getDefault()!!
            }

        // A null service centre uses the default one. No delivery intent is passed, so only the
        // "message.sent" broadcast reports the outcome.
        smsManager.sendTextMessage(
            number,
            null,
            body,
            sentIntent,
            null
        )
    }

    companion object {
        const val PERMISSIONS_REQUEST_SEND_SMS = 1

        @JvmField
        val RETRY_DELAYS_MS = arrayOf(
            5_000L,
            10_000L,
            20_000L,
            30_000L,
            45_000L,
            60_000L
        )
    }
}
