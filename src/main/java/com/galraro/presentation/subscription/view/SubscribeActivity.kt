/*
 * Shows the subscribe screen: a list of costs, a confirm button, an OTP entry and terms text.
 * After injection it registers as SubscribePresenter's view and router and turns taps into
 * presenter calls; a tap on a cost goes to selectCost. The screens it opens answer through
 * launchers created as fields, because the activity result API needs registration before the
 * activity starts. Each launcher tags its result with a request code from the companion. The
 * e-mail step answers through onActivityResult instead. Every result arrives in onResultCallback,
 * which ignores anything but RESULT_OK.
 */
package com.galraro.presentation.subscription.view

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.device.info.DeviceInfo
import app.auth.dialog.ActivityResultHandler
import app.library.queries.SubscriptionStateHandler
import app.helpers.ViewUtils
import app.helpers.startActivityForResult
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import app.otp.PackageCostAdapter as PackageAdapter
import app.galsalin.AppConfig
import databinding.SubscribeBinding
import app.ui2.SeparatorDecoration
import ads.DialogHolder
import app.helpers.onClick
import extensions.viewBinding
import javax.inject.Inject
import extensions.addBackCallback
import app.subscription.flow.SubscribePresenter
import app.helpers.navigationBarHeight
import app.helpers.statusBarHeight
import app.helpers.hide
import app.helpers.setSecure
import app.helpers.show

class SubscribeActivity : LifecycleActivity() {

    val binding: SubscribeBinding by viewBinding { SubscribeBinding.inflate(layoutInflater) }
    @Inject lateinit var presenter: SubscribePresenter
    @Inject lateinit var translations: TranslationTextResolver
    @Inject lateinit var config: AppConfig

    /**
     * Results from this launcher are tagged REQUEST_CODE_READ_SMS_DATA, which onResultCallback has
     * no branch for.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onResultCallback(it, REQUEST_CODE_READ_SMS_DATA) }

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onResultCallback(it, PERMISSIONS_REQUEST_SEND_SMS_SERVER) }
    }

    /**
     * Results from this launcher take the same branch as the OTP screen's.
     */
    val smsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onResultCallback(it, REQUEST_FINISH_PAYMENT) }

    val otpLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onResultCallback(it, REQUEST_OTP) }

    val consentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onResultCallback(it, REQUEST_CONSENT) }

    /** The sub-terms screen answers with the cost to load (ActivityResultHandler's terms branch). */
    val termsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3)
    )

    /**
     * A new DeviceInfo check runs on every read, so the value reflects the connection at the
     * moment of the tap.
     */
    val isNetworkAvailable: Boolean get() = DeviceInfo(this).hasNetworkConnection()

    /** The e-mail step is started with a request code, so its answer arrives here. */
    @Deprecated("Only the e-mail step's answer, which is started with a request code.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_EMAIL is forwarded. The code and data are wrapped in an ActivityResult so
        // the shared handler can read them.
        if (requestCode == REQUEST_EMAIL) onResultCallback(ActivityResult(resultCode, data), requestCode)
    }

    /**
     * The OTP and payment screens answer with the cost and its transaction, which the process
     * screen then follows; a granted consent or the e-mail step goes on to buy the chosen cost.
     * The permission screens answer nothing read here.
     */
    fun onResultCallback(result: ActivityResult, requestCode: Int) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        when (requestCode) {
            REQUEST_OTP, REQUEST_FINISH_PAYMENT -> {
                // A missing extra defaults to -1. Only a cost id other than -1 together with a
                // non-empty transaction id opens the process screen. For example, cost 7 with an
                // empty transaction id opens nothing.
                val costId = data?.getIntExtra("package_costId", -1) ?: -1
                val transactionId = data?.getStringExtra("transaction_id")
                if (costId != -1 && !transactionId.isNullOrEmpty()) {
                    ViewUtils.startActivity(this, SubscribeProcessActivity::class, SubscriptionStateHandler(transactionId, costId), 2)
                }
            }
            // Consent counts only when the extra is explicitly true; a missing extra defaults to
            // false.
            REQUEST_CONSENT -> if (data?.getBooleanExtra("consent_success", false) == true) presenter.processSubscribe()
            REQUEST_EMAIL -> presenter.processSubscribe()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this

        // Consuming the insets keeps them from the children, so the margins below are set by hand
        // from the bar heights.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, _ -> WindowInsetsCompat.CONSUMED }

        // When enabled, a secure window keeps the screen out of screenshots and recents previews.
        val isShowSecureWindow = config.showSecureWindow
        if (isShowSecureWindow) {
            window.setSecure()
        }

        binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = navigationBarHeight()
            topMargin = statusBarHeight()
        }

        binding.packageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        with(binding.packageList) {
            addItemDecoration(SeparatorDecoration(null))
            // The lambda receives a row position and looks up that cost in the adapter's costs
            // list.
            adapter = PackageAdapter(this@SubscribeActivity) { presenter.selectCost((adapter as PackageAdapter).costs[it]) }
        }

        binding.otpButton.onClick {
            presenter.goToOtp()
        }
        // The network is checked at tap time; with no connection the retry view replaces the
        // content.
        binding.confirmButton.onClick { if (isNetworkAvailable) presenter.processSubscribe() else showRetryState() }
        binding.termsText.onClick {
            // With the extra e-mail field, subscribing waits for the e-mail step's OK result
            // (REQUEST_EMAIL); otherwise it starts at once.
            if (config.showEmailAdditionalField) startActivityForResult<SubscribeEmailActivity>(REQUEST_EMAIL)
            else presenter.processSubscribe()
        }

        binding.titleText.text = translations.translate(this, "subscribe_title")
        binding.errorText.text = translations.translate(this, "subscribe_error")
        binding.termsText.text = translations.translate(this, "welcome_terms")

        onBackPressedDispatcher.addBackCallback { presenter.goBack() }

        components.add(LifecycleDelegate(presenter))
    }

    fun showDescription(phoneNumber: String?) {
        binding.loadingView.hide()
        binding.descriptionText.show()
        // A non-null phoneNumber is passed as the translation key itself; otherwise the
        // "subscribe_description" key is used.
        binding.descriptionText.text = translations.translate(
            this,
            phoneNumber ?: "subscribe_description",
            doBeforeParsing = { it }
        )
    }

    private fun maybeEnableConfirm(isResolved: Boolean) {
        with(binding.packageList.adapter as PackageAdapter) {
            // showCost is only ever switched on here, never off, but the list is redrawn either
            // way.
            if (isResolved) showCost = true
            notifyDataSetChanged()
        }
        // The confirm button appears only when the cost is resolved and the activity is not
        // finishing.
        if (!isFinishing && isResolved) {
            with(binding.confirmButton) {
                isVisible = true
            }
        }
    }

    /** A request is under way: the loading view shows in place of the description. */
    fun showLoading() {
        binding.descriptionText.hide()
        binding.loadingView.show()
    }

    fun showRetryState() {
        with(binding) {
            retryView.show()
            subscribeContent.hide()
        }
    }

    fun dismissDialog() {
        // The dialog is held globally in DialogHolder, so it is dismissed and the reference
        // cleared to drop it.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        with(binding.packageList.adapter as PackageAdapter) {
            showCost = true
        }
        with(binding.packageList.adapter as PackageAdapter) {
            notifyDataSetChanged()
        }
    }

    companion object {
        /** Static field the dialog listeners read before acting on this screen (its class-init trigger). */
        const val configureStatusBar = 0

        /**
         * These codes key the when branches in onResultCallback and must stay distinct from each
         * other.
         */
        const val REQUEST_CODE_READ_SMS_DATA = 1
        const val PERMISSIONS_REQUEST_SEND_SMS_SERVER = 2
        const val REQUEST_FINISH_PAYMENT = 3
        const val REQUEST_OTP = 4
        const val REQUEST_EMAIL = 5
        const val REQUEST_CONSENT = 6
    }
}
