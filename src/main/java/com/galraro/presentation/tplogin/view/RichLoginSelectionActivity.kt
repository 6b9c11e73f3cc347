/*
 * Builds the login choice screen. onCreate gets the presenter and app services from the
 * application's component and points the presenter's view and router at this activity. It then
 * sizes the header and landing image and picks one layout variant from AppConfig flags. Taps are
 * forwarded to the presenter, which calls back into the public methods to switch forms, end
 * progress, re-enable buttons or start mobile verification. A RESULT_OK from verification closes
 * this screen. Each lateinit field is set near the top of onCreate, before any line reads it.
 */
package com.galraro.presentation.tplogin.view

import com.galraro.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.galsalin.AppConfig
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.presentation.otp.view.MobileVerifyActivity
import dagger.internal.Preconditions
import app.binding.ActivityLoginBinding
import extensions.disableStatusBar
import app.helpers.statusBarHeight
import app.helpers.hide
import extensions.hideNavigationBar
import app.helpers.invisible
import extensions.launchActivityForResult
import app.helpers.onLayoutReady
import app.login.facebook.ScreenImageTask
import extensions.resolveDimension
import app.helpers.screenHeight
import extensions.setLightSystemBars
import app.helpers.show
import app.helpers.showIf
import app.helpers.showIf as visibleIf
import app.image.ThumborImageManager
import app.helpers.onClick
import app.login.RichLoginPresenter
import extensions.addBackCallback as addBackPressedCallback
import com.galraro.data.user.SessionManager2 as PlaybackQueue
import com.galraro.data.user.UserRepository as PlaybackSession
import app.imagecache.AppImageStore

class RichLoginSelectionActivity : LifecycleActivity() {
    /**
     * Set true only by showMobileForm, and back to false by showPrimaryForm and showSecondaryForm.
     */
    var mobileMode: Boolean = false
    /** True while a login request runs; back then cancels it instead of leaving. */
    var loading = false

    companion object {
        const val DEFAULT_CODE = 0
        /** What the intent builders read off the companion before starting this screen (it only loads the class). */
        const val companionRef = 0
    }

    /**
     * Taken from the component in onCreate; it gets this activity as both view and router, so all
     * presenter output lands in the methods below.
     */
    internal lateinit var presenter: RichLoginPresenter

    internal lateinit var config: AppConfig

    internal lateinit var sessionStore: PlaybackQueue

    internal lateinit var userPreferences: PlaybackSession

    internal lateinit var appImages: AppImageStore

    internal lateinit var imageManager: ThumborImageManager

    internal lateinit var translations: TranslationTextResolver

    /**
     * Inflated on first access, which is setContentView in onCreate; every later access returns
     * the same views.
     */
    val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    /**
     * Registered as a field initializer because the result API needs registration before the
     * activity starts. Only RESULT_OK closes this screen; a cancel leaves the user on the login
     * choices.
     */
    private val verifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The cast requires the application to be TunedApplication, else it throws
        // ClassCastException.
        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.stateHolderProvider6.get() as RichLoginPresenter
        val appComponent = component.appComponent
        // Each checkNotNullFromComponent throws a NullPointerException if the component hands back
        // null, so a missing service fails here rather than at first use.
        config = Preconditions.checkNotNullFromComponent(appComponent.appConfig)
        sessionStore = Preconditions.checkNotNullFromComponent(appComponent.sessionManager)
        userPreferences = Preconditions.checkNotNullFromComponent(appComponent.userPreferences())
        appImages = Preconditions.checkNotNullFromComponent(appComponent.appImageStore)
        imageManager = Preconditions.checkNotNullFromComponent(appComponent.thumborImageManager)
        translations = Preconditions.checkNotNullFromComponent(appComponent.translationTextResolver)
        presenter.view = this
        presenter.router = this

        // Pads the bottom of the root by the system bar inset so content clears the navigation
        // bar; the insets are returned unchanged so child views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llRoot) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(bottom = systemBars.bottom)
            insets
        }

        // Hide the status bar only if the config requires it
        if (config.hideStatusBar) {
            window.disableStatusBar()
        }

        // Hide navigation bar only if the config requires it
        if (config.transparentSystemBars) {
            window.hideNavigationBar(immersive = true)
            window.setLightSystemBars(true)
        }

        // Pushes the header down by the status bar height so it does not sit under the bar.
        binding.llStatusBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight()
        }

        // The landing image height is screen height divided by a dimension resource, truncated: a
        // 1920 px screen and a divisor of 2.5 give 768 px. The same height is handed to
        // ScreenImageTask once layout is done.
        val containerHeight = (screenHeight() / resolveDimension(R.dimen.landing_image_screen_divisor, this)).toInt()
        binding.ivLandingPage.layoutParams.height = containerHeight
        binding.ivLandingPage.onLayoutReady { ScreenImageTask(this, containerHeight, 3).invoke() }

        // Default visibility before the variant branches. compactLogin and minimalLogin hide
        // tvAlreadyHaveAnAccount again, and btnEmail, btnMobile and tvSkipLogin start hidden
        // whatever the config says.
        binding.tvTerms.visibleIf(config.showLoginLinks)
        config
        binding.btnEmail.visibleIf(false)
        config
        binding.btnMobile.visibleIf(false)
        // Works out to config.showLoginLinks itself: true shows the account link, false hides it.
        val showAccountLink = if (config.showLoginLinks) {
            true
        } else {
            config
            false
        }
        binding.tvAlreadyHaveAnAccount.visibleIf(showAccountLink)
        config
        binding.tvSkipLogin.visibleIf(false)

        // Default handlers; the signUpLogin branch below calls onClick again on btnContinue and
        // privacy2 with sign-up and skip actions.
        binding.ivBack.onClick { onBackPressed() }
        binding.tvTerms.onClick { presenter.onTermsClicked() }
        binding.btnEmail.onClick { presenter.onEmailLoginClicked() }
        binding.btnMobile.onClick { presenter.onMobileLoginClicked() }
        binding.tvSkipLogin.onClick { presenter.onSkipLoginClicked() }
        binding.btnContinue.onClick { presenter.onContinueClicked() }
        binding.privacy2.onClick { presenter.onPrivacyClicked() }
        binding.llStatusBar.onClick { presenter.onHeaderClicked() }

        when {
            // The first true flag wins, checked in this order, so if compactLogin and signUpLogin
            // are both true only the compact layout is applied. With no flag set, the else branch
            // fills the description and mobile button from translations.
            config.compactLogin -> {
                binding.guest2.show()
                binding.twoAction.hide()

                binding.ivBack.hide()
                binding.tvAlreadyHaveAnAccount.hide()

                // 24 dp turned into pixels for this screen's density: at density 2.0 the top
                // margin is 48 px.
                binding.tvTerms.updateLayoutParams<LinearLayout.LayoutParams> {
                    topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
                }

                binding.tvHello.text = getString(2131952926, getString(2131951725))
            }
            config.twoActionLogin -> {
                binding.guest2.hide()
                binding.twoAction.show()

                binding.tvHello.text = getString(2131952926, getString(2131951725))

                binding.tvLoginContent.setText(2131952436)
                binding.btnSkip.setText(2131952437)
                binding.btnRegister.setText(2131952441)
            }
            config.singleActionLogin -> {
                binding.guest2.show()
                binding.twoAction.hide()

                binding.tvHello.text = getString(2131952926, getString(2131951725))
                binding.tvLoginContent.setText(2131952697)
            }
            // Shows both the two-action block and btnSignUp; the handlers below give btnContinue
            // sign-up, btnSignUp login, and privacy2 the skip action.
            config.signUpLogin -> {
                binding.guest2.hide()
                binding.twoAction.show()
                binding.btnSignUp.show()

                binding.tvHello.text = getString(2131952926, getString(2131951725))
                binding.tvLoginContent.setText(2131952434)

                binding.btnSkip.setText(2131952439)
                binding.btnLogin.setText(2131952440)
                binding.btnRegister.setText(2131952438)

                binding.btnContinue.onClick { presenter.onSignUpClicked() }
                binding.btnSignUp.onClick { presenter.onLoginClicked() }
                binding.privacy2.onClick { presenter.onSkipLoginClicked() }
            }
            config.mobileNumberLogin -> {
                binding.guest2.show()
                binding.twoAction.hide()

                binding.tvHello.text = getString(2131952926, getString(2131951725))
                binding.tvLoginContent.setText(2131952923)

                binding.tvMobileAction.setText(2131952442)
            }
            // Same chrome as compactLogin (back arrow and account link hidden, 24 dp above the
            // terms), but the description comes from translations.
            config.minimalLogin -> {
                binding.guest2.show()
                binding.twoAction.hide()

                binding.tvHello.text = getString(2131952926, getString(2131951725))

                binding.ivBack.hide()
                binding.tvAlreadyHaveAnAccount.hide()
                binding.tvTerms.layoutParams = (binding.tvTerms.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
                }
                // A null from translate falls back to the bundled string resource, so a missing
                // translation still shows text.
                binding.tvLoginContent.text = translations.translate(this, "login_description") ?: this@RichLoginSelectionActivity.getString(2131952924)
            }
            else -> {
                binding.guest2.show()
                binding.twoAction.hide()

                binding.tvHello.text = getString(2131952926, getString(2131951725))
                binding.tvLoginContent.text = translations.translate(this, "login_description") ?: this@RichLoginSelectionActivity.getString(2131952924)
                binding.tvMobileAction.text = translations.translate(this, "login_mobile_button") ?: this@RichLoginSelectionActivity.getString(2131952448)
            }
        }

        // Lets taps on links inside tvLoginContent open them; it is set after the branches so it
        // covers every variant's text.
        binding.tvLoginContent.movementMethod = LinkMovementMethod.getInstance()

        // Back from the system, or from ivBack through onBackPressed, ends up here and finishes
        // the screen.
        onBackPressedDispatcher.addBackPressedCallback { finish() }
        components += LifecycleDelegate(presenter)
    }

    /**
     * Only defers to super; the verification result arrives through verifyLauncher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        config
    }

    /** A login request ended: the spinner gives way to the login text again. */
    fun hideProgress() {
        loading = false
        binding.tilNumber.hide()
        binding.tvLoginContent.show()
    }

    /** The login options take taps again after a failed attempt. */
    fun enableLoginButtons() {
        binding.btnContinue.isEnabled = true
        binding.btnEmail.isEnabled = true
        binding.btnMobile.isEnabled = true
        binding.btnSignUp.isEnabled = true
    }

    /** After a failed login the screen is usable again. */
    fun resetLoginState() {
        hideProgress()
        enableLoginButtons()
    }

    /**
     * Shows tilNumber again, which hideProgress hides, and removes the country code entry.
     */
    fun showPrimaryForm() {
        mobileMode = false
        binding.llCountryCodeEntry.hide()
        binding.tilNumber.show()
    }

    /**
     * Closes the mobile entry and brings back its action text, the reverse of showMobileForm.
     */
    fun showSecondaryForm() {
        mobileMode = false
        binding.llMobileEntry.hide()
        binding.tvMobileAction.show()
    }

    /**
     * tvMobileAction becomes invisible rather than hidden while the entry row is shown.
     */
    fun showMobileForm() {
        mobileMode = true
        binding.llMobileEntry.show()
        binding.tvMobileAction.invisible()
    }

    /**
     * Starts MobileVerifyActivity through verifyLauncher with loginParams as its extra; an OK
     * result then finishes this screen in the launcher callback.
     */
    fun startMobileVerify(loginParams: String, flags: List<*>) {
        launchActivityForResult(MobileVerifyActivity::class, verifyLauncher) {
            this.putExtra(
                MobileVerifyActivity.EXTRA_LOGIN_PARAMS,
                loginParams
            )
        }
    }
}
