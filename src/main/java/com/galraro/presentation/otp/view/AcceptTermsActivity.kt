/*
 * Shows a terms-acceptance screen and, once the user accepts, hands off to a sign-in screen.
 * onCreate gets the presenter and config from the application's factory and sets this activity as
 * both the presenter's view and its router. It then picks one of two layouts from
 * config.termsTextLayout, adds the system bar heights to the margins, and binds clicks to
 * presenter calls. The presenter calls routeAfterTerms, which starts one of three screens through
 * result launchers. Two of those launchers close this screen on RESULT_OK, and mobile-verification
 * results are passed to AcceptTermsResultHandler.
 */
package com.galraro.presentation.otp.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.galsalin.AppConfig
import binding.ActivityAcceptTermsAltBinding
import binding.ActivityAcceptTermsBinding
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import com.wang.avi.AVLoadingIndicatorView
import app.helpers.onClick
import app.display.styleWindow
import app.helpers.hide
import app.helpers.launchForResult
import app.helpers.navigationBarHeight
import helpers.setVisible
import app.helpers.show
import app.helpers.statusBarHeight
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import otp.presenter.AcceptTermsPresenter
import app.otp.AcceptTermsResultHandler

class AcceptTermsActivity : LifecycleActivity() {
    companion object { internal const val requestCode = 0
    /** What the intent builders read off the companion before starting this screen (it only loads the class). */
    const val companionRef = 0
  }

    /**
     * Set in onCreate before any click handler is bound, so handlers can use it without a check.
     */
    internal lateinit var presenter: AcceptTermsPresenter
    /**
     * Each lazy lookup caches the result of its first findViewById, so these views must not be
     * touched before setContentView in onCreate.
     */
    private val rlRoot by lazy { findViewById<RelativeLayout>(R.id.rlRoot) }
    private val ivBack by lazy { findViewById<ImageView>(R.id.ivBack) }
    private val flAccept by lazy { findViewById<FrameLayout>(R.id.flAccept) }
    internal val rlHeader by lazy { findViewById<RelativeLayout>(R.id.rlHeader) }
    private val rlAcceptTerms by lazy { findViewById<RelativeLayout>(R.id.rlAcceptTerms) }
    private val tvTermsDescription by lazy { findViewById<TextView>(R.id.tvTermsDescription) }
    val tvTerms by lazy { findViewById<TextView>(R.id.tvTerms) }
    val tvDataProtection by lazy { findViewById<TextView>(R.id.tvDataProtection) }
    val llAccept by lazy { findViewById<LinearLayout>(R.id.llAccept) }
    val pbAccept by lazy { findViewById<AVLoadingIndicatorView>(R.id.pbAccept) }
    private val flTerms by lazy { findViewById<FrameLayout>(R.id.flTerms) }
    private val vContent by lazy { findViewById<View>(R.id.vContent) }
    /** Spinner in place of the terms link while the terms document is looked up. */
    val pbTerms by lazy { findViewById<AVLoadingIndicatorView>(R.id.pbTerms) }
    val loadingLayout by lazy { findViewById<View>(R.id.loadingLayout) }
    val contentLayout by lazy { findViewById<View>(R.id.contentLayout) }
    @JvmField internal var skipToOtp: Boolean = false
    private lateinit var translations: TranslationTextResolver
    internal lateinit var config: AppConfig

    /**
     * The launchers are registered as property initializers because the Activity Result API
     * requires registration before the activity is started.
     */
    val launcherAccept = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) finish()
    }
    private val launcherLoginSelection = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) finish()
    }

    /**
     * Every result is forwarded here, whatever its resultCode.
     */
    private val launcherMobileVerify = registerForActivityResult(StartActivityForResult()) { result ->
        AcceptTermsResultHandler(this, 2).onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application object is not a TunedApplication.
        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.contentPresenterProvider3.get() as AcceptTermsPresenter
        val appComponent = component.appComponent
        // checkNotNull throws IllegalStateException when the component lacks a dependency, so a
        // missing binding fails here rather than later.
        translations = checkNotNull(appComponent.translationTextResolver)
        config = checkNotNull(appComponent.appConfig)
        checkNotNull(appComponent.appImageStore)
        checkNotNull(appComponent.thumborImageManager)
        presenter.view = this
        presenter.router = this
        // config.termsTextLayout selects the alternate layout, and its branch further down relies on
        // the ids that layout provides.
        setContentView(if (config.termsTextLayout) ActivityAcceptTermsAltBinding.inflate(layoutInflater).root else ActivityAcceptTermsBinding.inflate(
            layoutInflater).root)

        // This listener replaces rlRoot's own inset handling and passes the insets on unchanged;
        // the bar heights are added as margins below instead.
        ViewCompat.setOnApplyWindowInsetsListener(rlRoot) { _, insets -> insets }
        if (config.edgeToEdgeEnabled) styleWindow(this, this)
        // This adds to the layout's margin: for example, 16px from XML plus a 48px navigation bar
        // gives 64px.
        flAccept.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin += (this@AcceptTermsActivity).navigationBarHeight()
        }
        // Unlike the bottom margin, the top margin is replaced by the status bar height.
        rlAcceptTerms.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (this@AcceptTermsActivity).statusBarHeight()
        }
        // The back arrow is hidden only when from_splash is true; if the extra is absent, it is
        // shown.
        ivBack.setVisible(!intent.getBooleanExtra("from_splash", false))
        ivBack.onClick { onBackPressed() }
        flAccept.onClick { presenter.acceptTerms() }
        if (config.termsTextLayout) {
            tvTermsDescription.text = translations.translate(this, "terms_description")
                ?: getString(R.string.accept_sep_message)
            tvTerms.text = translations.translate(this, "terms")
        } else {
            flTerms.onClick { presenter.redirectToTermsPage() }
            // The link's visibility follows disclosureLinkEnabled, and setVisible also receives
            // the presenter call for the data protection page.
            tvDataProtection.setVisible(config.disclosureLinkEnabled) { presenter.redirectToDataProtectionPage() }
        }
        skipToOtp = intent.getBooleanExtra("skip_to_otp", false)
        // When skip_to_otp is set, the terms block is hidden and the header follows
        // config.showHeaders.
        if (skipToOtp) updateSkipVisibility()
        components += LifecycleDelegate(presenter)
    }

    /**
     * Restores the idle accept button, for example after a launched screen returns without
     * RESULT_OK.
     */
    override fun onResume() {
        super.onResume()
        llAccept.show()
        pbAccept.hide()
    }

    /**
     * mobileNumber is only passed to MobileVerifyActivity, as EXTRA_LOGIN_PARAMS. For example, if
     * usePlernLogin is false, rich and TP sign-in are off and e-mail is on, the else branch opens
     * RichLoginSelectionActivity.
     */
    fun routeAfterTerms(mobileNumber: String?, packages: List<*>) {
        // Order matters: the Plern start-up wins over everything, and mobile verification only
        // runs when none of the rich, TP and e-mail sign-ins is on.
        when {
            config.usePlernLogin -> launchForResult(PlernStartupSelectionActivity::class, launcherLoginSelection)
            !config.richLoginEnabled && !config.tpLoginEnabled && !config.emailEnabled ->
                launchForResult(MobileVerifyActivity::class, launcherMobileVerify) { putExtra(MobileVerifyActivity.EXTRA_LOGIN_PARAMS, mobileNumber) }
            else -> launchForResult(RichLoginSelectionActivity::class, launcherLoginSelection)
        }
    }

    fun updateSkipVisibility() {
        rlHeader?.setVisible(config.showHeaders)
        rlAcceptTerms?.hide()
    }
}
