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
import utils.getPendingBroadcast
import app.helpers.hide
import app.helpers.registerReceiverCompat
import app.helpers.setSecure
import app.helpers.show

/**
 * Shows subscription progress and can send the subscription SMS itself.
 */
class SubscribeProcessActivity : LifecycleActivity(), SubscribeProcessView {

    @Inject lateinit var presenter: SubscribeProcessPresenter
    @Inject lateinit var translations: TranslationTextResolver

    var smsSent = false

    val binding: SubscribeProcessBinding by viewBinding { SubscribeProcessBinding.inflate(layoutInflater) }
    @Inject lateinit var config: AppConfig
    var retryTimer: Timer? = null
    var retryIndex = 0L
    val smsPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onResultCallback(it, PERMISSIONS_REQUEST_SEND_SMS) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        // Blocks screenshots and recents previews when the secure flag is configured.
        if (config.secureScreen) window.setSecure()

        onBackPressedDispatcher.addBackCallback { presenter.goToStart() }

        components.add(LifecycleDelegate(presenter))
    }

    override fun showMessage(@StringRes stringId: Int, action: (() -> Unit)?) {
        with(binding) {
            statusContainer.show()
            progressBar.hide()
            actionButton.setText(stringId)
            // With a null action the button keeps any click handler set by an earlier call.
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
            // Text is cleared while the spinner shows that sending is in progress.
            actionButton.text = ""
        }

        val number = intent.getStringExtra("sub_process_sms_no")
        val body = intent.getStringExtra("sub_process_sms_body")

        // Registered before sending so the "message.sent" result broadcast is not missed.
        registerReceiverCompat(
            ReceiverDispatcher(this), IntentFilter("message.sent")
        )

        val sentIntent = getPendingBroadcast(
            this@SubscribeProcessActivity, 101,
            Intent("message.sent"), PendingIntent.FLAG_CANCEL_CURRENT
        )

        val smsManager: SmsManager =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getSystemService(SmsManager::class.java)!!
            } else {
                SmsManager.getDefault()!!
            }

        smsManager.sendTextMessage(
            number,
            null,
            body,
            sentIntent,
            null
        )
    }

    companion object {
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
