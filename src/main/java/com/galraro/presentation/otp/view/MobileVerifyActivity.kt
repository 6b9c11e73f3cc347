/*
 * Collects a phone number for one-time-password sign-in. onCreate gets the presenter and config,
 * filters the bundled country list by the config region flags and the otp_provider extra, and sets
 * the dial prefix and allowed number lengths. Each edit goes to presenter.checkForMaxLength, and
 * the next button calls presenter.requestOtp. showLoading, showError, showGenericError and
 * startOtpFlow switch the field, loading indicator and next button between a busy state and an
 * editable one. startOtpFlow launches MobileOtpActivity through otpLauncher, whose result goes to
 * VerifyResultHandler.
 */
package com.galraro.presentation.otp.view

import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import app.intent.ProductIntentFactory
import extensions.onActionClicked
import extensions.onFocusChange
import app.actions.MiscDispatcher
import app.galsalin.AppConfig
import app.helpers.statusBarHeight
import extensions.hideSystemUi
import app.helpers.hide
import app.helpers.inferVerifyAction
import app.helpers.launchForResult
import app.helpers.invisible
import app.helpers.showKeyboard
import app.helpers.showSnackBar
import app.helpers.show
import otp.presenter.MobileVerifyPresenter
import app.otp.VerifyResultHandler
import kotlinx.coroutines.Dispatchers
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import dagger.internal.Preconditions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.otp.model.Country
import com.galraro.data.translation.TranslationTextResolver
import app.binding.MobileVerifyBinding
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import extensions.addBackCallback
import platform.ServiceUtils
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate

class MobileVerifyActivity : LifecycleActivity() {

    val binding by lazy { MobileVerifyBinding.inflate(layoutInflater) }
    lateinit var presenter: MobileVerifyPresenter
    private lateinit var translations: TranslationTextResolver
    lateinit var config: AppConfig
    lateinit var countries: ArrayList<Country>
    /**
     * Allowed lengths of the national number after one leading zero is dropped; an empty list
     * means any length is accepted. getMsisdn and updateMaxLength both read it, so it must be
     * assigned first, as onCreate does.
     */
    private lateinit var availableMsisdnLength: List<Int>

    /** Set while a number is being verified; MobileVerifyFailureCallback clears it with the verify button. */
    var isVerifying = false

    /** The number lengths of the chosen country; the country picker sets them. */
    var msisdnLengths: List<Int>
        get() = availableMsisdnLength
        set(value) { availableMsisdnLength = value }
    /**
     * Written by startOtpFlow just before the OTP screen is launched, and only when the number
     * passed getMsisdn.
     */
    var pendingProvider: String? = null
    var countryCode: String? = null
    var dialPrefix: String? = null
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Registered while the activity is constructed, since the activity result API requires
     * registration before the activity is started. onDestroy clears it, after which startOtpFlow
     * launches nothing.
     */
    private var otpLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VerifyResultHandler(this))

    /**
     * True from showLoading until showError, showGenericError or startOtpFlow runs.
     */
    var loading = false

    /**
     * Drops one leading plus, so "+675" becomes "675"; a prefix without a plus is returned
     * unchanged.
     */
    fun getDialCode(): String = binding.dialPrefixText.text.toString().let { prefix ->
        if (prefix.startsWith("+")) prefix.substring(1) else prefix
    }
    /**
     * Yields the national number, or null once an error snackbar is shown. With lengths [9],
     * "0712345678" loses its zero, leaves 9 digits and passes, while "71234" has 5 and is
     * rejected.
     */
    fun getMsisdn(): String? {
        var msisdn = binding.msisdnInput.text.toString()
        if (msisdn.startsWith("0")) {
            msisdn = msisdn.substring(1)
        }

        // ensure that the msisdn length is correct if we have a valid range to do a check with
        if (availableMsisdnLength.isNotEmpty() && msisdn.length !in availableMsisdnLength) {
            showError(getString(R.string.error_invalid_msisdn))
            return null
        }

        return msisdn
    }
    /**
     * Restores the editable state first, so the screen is usable whether or not the number passes.
     * If getMsisdn rejects it, the method returns after that error and pendingProvider keeps its
     * old value.
     */
    fun startOtpFlow(provider: String) {
        loading = false
        binding.msisdnInput.isEnabled = true
        binding.loadingIndicator.hide(null)

        binding.nextButton.show(null)
        // The full number is the dial code without a plus followed by the national number: prefix
        // "+675" and input "071234567" give "67571234567".
        val phoneNumber = getMsisdn()?.let { msisdn -> getDialCode() + msisdn }
            ?: return

        // store using the given provider to verify this request
        pendingProvider = provider

        // launch the otp verification screen for the given provider
        otpLauncher?.let {
            launchForResult(MobileOtpActivity::class, it, ProductIntentFactory(phoneNumber, provider, this))
        }
    }
    /** Applies the chosen country's lengths to the number field. */
    fun validateNumber() = updateMaxLength()

    /**
     * Replaces every input filter on the field, so any filter set elsewhere on it is dropped.
     */
    fun updateMaxLength() {
        val maxLength = availableMsisdnLength.maxOrNull()
        binding.msisdnInput.filters = if (maxLength == null) {
            // null for the max length means that we dont have a max to set (allow any length input)
            emptyArray()
        } else {
            // Allows one character more than the longest length, leaving room for the leading zero
            // that getMsisdn strips; lengths [8, 9] give a limit of 10.
            arrayOf(InputFilter.LengthFilter(maxLength + 1))
        }
    }
    /**
     * Locks the field and swaps the next button for the loading indicator until one of the reset
     * methods restores them.
     */
    fun showLoading() {
        loading = true

        binding.msisdnInput.isEnabled = false
        binding.loadingIndicator.show(null)
        binding.nextButton.invisible()
    }
    /**
     * A null message shows the generic error string instead. Either way the field, indicator and
     * button return to the state showLoading changed.
     */
    fun showError(message: String?) {
        loading = false

        if (message == null) {
            showSnackBar(R.string.snackbar_text_error_generic, this, 0)
        } else {
            showSnackBar(this, 0, message)
        }
        binding.msisdnInput.isEnabled = true
        binding.loadingIndicator.hide(null)
        binding.nextButton.show(null)
    }
    /**
     * Does the same reset as showError, but always shows the snackbar for the fixed resource id
     * given here.
     */
    fun showGenericError() {
        loading = false

        showSnackBar(2131952456, this, 0)
        binding.msisdnInput.isEnabled = true
        binding.loadingIndicator.hide(null)
        binding.nextButton.show(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // get our presenter
        val appComponent = (applicationContext as TunedApplication).createFactory()
        // The cast throws ClassCastException if the provider returns another type.
        presenter = appComponent.pageLoadFunctionProvider0.get() as MobileVerifyPresenter
        val coreComponent = appComponent.appComponent
        val translationResolver = coreComponent.translationTextResolver
        // checkNotNull throws at once on null, so a missing resolver or config fails here rather
        // than at first use.
        Preconditions.checkNotNull(translationResolver)
        translations = translationResolver
        val appConfig = coreComponent.appConfig
        Preconditions.checkNotNull(appConfig)
        config = appConfig

        // share this view as the view to callback events
        presenter.apply {
            view = this@MobileVerifyActivity
            activity = this@MobileVerifyActivity
        }

        // initialize the UI elements
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, MiscDispatcher(28, 0.toByte()))

        // ensure we are in full screen mode when configured
        if (config.fullScreen) window.hideSystemUi()

        // manage the margin top to accommodate for the status bar height
        val topBar = binding.topBar
        // The cast requires the top bar's parent to be a RelativeLayout. Assigning layoutParams
        // back makes the new margin take effect.
        val params = topBar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = statusBarHeight()
        topBar.layoutParams = params

        binding.topBar.onActionClicked {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.descriptionText.text = translations.translate(this, "register_description")

        // This key is the same as EXTRA_LOGIN_PARAMS, and the value steers the country filter
        // below.
        val flavor = intent.getStringExtra("otp_provider")
        // read in the list of available countries
        val json = resources.openRawResource(R.raw.countries_ios).bufferedReader().use { it.readText() }

        // The anonymous TypeToken subclass keeps the generic List<Country> type, which Gson needs
        // to build Country objects rather than maps.
        val parsedCountries: List<Country> = Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<List<Country>>() {}.type)
        val allCountries = parsedCountries.toMutableList()
        val forcePakistan = flavor == "Twilio_pw"
        //force Ethiopia
        val forceEt = config.ethiopiaRegion
        val forceLocalEt = config.ethiopiaLocalRegion
        // get rid of countries that dont belong to the pci region
        val includeCountries = when {
            forcePakistan      -> arrayListOf("PW")
            flavor == "Twilio_sb" -> arrayListOf("SB")
            config.pacificRegion     -> arrayListOf("PG", "TL", "WS", "AS", "CK", "FJ", "TO")
            config.thailandRegion     -> arrayListOf("TH")
            forceEt && (flavor == "EtLocal")    -> arrayListOf("ET")
            forceLocalEt && (flavor == "EtLocal")    -> arrayListOf("ET")
            config.dachRegion     -> arrayListOf("DE", "CH", "AT")
            config.englishRegion     -> arrayListOf("GB", "US", "AU", "NZ", "IE", "ZA", "TW")
            config.ghanaRegion     -> arrayListOf("GH")
            config.northAmericaRegion    -> arrayListOf("US", "CA")
            config.usRegion     -> arrayListOf("US")
            config.greenlandRegion      -> arrayListOf("GL", "DK")
            config.nigeriaRegion  -> arrayListOf("NG")
            else -> arrayListOf()
        }
        // Used only when no include list applies. Then either Ethiopia flag removes ET from the
        // full list, so for flavors other than "EtLocal" ET disappears unless a region flag chose
        // an include list.
        val excludeCountries: List<String> = when {
            forceEt    -> arrayListOf("ET")
            forceLocalEt -> arrayListOf("ET")

            else -> arrayListOf()
        }
        countries = if (includeCountries.isNotEmpty()) {
            allCountries.filterTo(ArrayList()) { it.code in includeCountries }
        } else {
            allCountries.filterTo(ArrayList()) { it.code !in excludeCountries }
        }

        // get the current country from the config
        countryCode = ServiceUtils.selectCountry(config, countries)?.code

        // initialize the dial prefix text
        binding.dialPrefixText.text = ServiceUtils.selectCountry(config, countries)?.prefix

        // get the length of msisdn for the default country (or empty if there are none)
        availableMsisdnLength = countries.firstOrNull()?.msisdnLength ?: emptyList()
        // the shown country's lengths, when there is one
        ServiceUtils.selectCountry(config, countries)?.let { availableMsisdnLength = it.msisdnLength ?: emptyList() }
        // Lengths come from the selected country, else the first listed one, else none. A country
        // whose lengths are null also gives none, leaving the field without a limit.
        updateMaxLength()
        binding.msisdnInput.apply {
            onFocusChange { _, focused ->
                binding.msisdnInput.isSelected = focused
            }
            val watcher = __TextWatcher(Dispatchers.Main)
            // Each change is passed with this activity, so the presenter can react to every
            // keystroke.
            watcher.onTextChanged { text, _, _, _ -> presenter.checkForMaxLength(this@MobileVerifyActivity, text) }
            addTextChangedListener(watcher)
            // Returning false leaves the event unconsumed, so the keyboard's default handling of
            // the action still runs.
            setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE) {
                    requestFocus()
                    showKeyboard()
                }
                false
            }
        }
        binding.clearButton.onActionClicked {
            binding.msisdnInput.text = ""
            binding.msisdnInput.requestFocus()
            binding.msisdnInput.showKeyboard()
        }
        binding.clearButton.isClickable = false
        // The picker is wired only when there is a choice; with one country or none the selector
        // stays unclickable.
        if (countries.size > 1) {
            binding.countrySelector.onActionClicked { presenter.showCountriesDialog(this@MobileVerifyActivity) }
        } else {
            binding.countrySelector.isClickable = false
        }
        binding.msisdnInput.inferVerifyAction()
        binding.nextButton.onActionClicked { presenter.requestOtp(this@MobileVerifyActivity) }

        onBackPressedDispatcher.addBackCallback {
            finish()
        }

        // Registers the presenter for the activity's lifecycle callbacks.
        components += LifecycleDelegate(presenter)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /** The sign-in type the caller asks for; read back as the OTP provider flavour. */
        const val EXTRA_LOGIN_PARAMS = "otp_provider"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the launcher makes a later startOtpFlow call skip the launch.
        otpLauncher = null
    }

}
