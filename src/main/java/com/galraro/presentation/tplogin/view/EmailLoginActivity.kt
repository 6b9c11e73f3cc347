/*
 * Shows the sign-in screen with Facebook, Google one-tap, email-verification and password-reset
 * entries and a username/password form, all delegated to EmailLoginPresenter. After injection the
 * activity gives itself to the presenter as view, activity and router. It then builds a one-tap
 * client and a password-only sign-in request, and wires the buttons and the keyboard's done action
 * to the presenter or to navigation. Results from Google sign-in and hint picking come back
 * through launchers registered at construction and reach the presenter only on RESULT_OK.
 */
package com.galraro.presentation.tplogin.view

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import extensions.addBackCallback
import extensions.navigate
import extensions.setActivityResult
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.galraro.R
import com.galraro.application.TunedApplication
import app.binding.EmailLoginBinding
import app.helpers.statusBarHeight
import extensions.setStatusBarColor
import app.helpers.onClick
import extensions.viewBinding
import app.login.EmailLoginPresenter
import app.login.facebook.EmailLoginListener
import app.galsalin.AppConfig
import javax.inject.Inject

class EmailLoginActivity : LifecycleActivity() {

  @Inject lateinit var presenter: EmailLoginPresenter
  @Inject lateinit var config: AppConfig
  val binding: EmailLoginBinding by viewBinding { EmailLoginBinding.inflate(layoutInflater) }
  /**
   * Its callback reads oneTapClient, which is assigned in onCreate; the callback can only fire
   * after a launch from the Google button, and that button is wired after the assignment.
   */
  private val googleSignInLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
    if (it.resultCode == RESULT_OK) {
      presenter.onGoogleSignInResult(oneTapClient, it.data)
    }
  }
  /**
   * A cancelled or failed hint pick is dropped without telling the presenter.
   */
  private val hintLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
    if (it.resultCode == RESULT_OK) {
      presenter.googleLoginHintSelected(it.data)
    }
  }
  lateinit var oneTapClient: SignInClient
  private var permissionDenied: Boolean = false
  private var hasFacebookEmail: Boolean = false
  private var isLoginStarted: Boolean = false
  private var isLoginFinished: Boolean = false
  lateinit var signInRequest: BeginSignInRequest
  /** True while a login request runs; the form stays disabled until it ends. */
  var isLoading = false
  /** Each field gets at most one watcher that clears its error background. */
  var isUsernameWatcherAdded = false
  var isPasswordWatcherAdded = false
  /** The credentials came from one-tap, so they are not offered for saving again. */
  var isOneTapSignIn = false
  /** One-tap with a saved password fills the form and submits it. */
  val signInLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), EmailLoginListener(this, 0))
  /** Whatever the user answers to saving the password, the login moves on. */
  val savePasswordLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), EmailLoginListener(this, 2))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    // App component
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
    oneTapClient = Identity.getSignInClient(this)
    // The request asks only for saved passwords; no other one-tap option is set here.
    val requestPassword = BeginSignInRequest.PasswordRequestOptions.builder()
      .setSupported(true)
      .build()
    signInRequest = BeginSignInRequest.builder()
      .setPasswordRequestOptions(requestPassword)
      .build()

    if (config.isInputPhoneLogin) {
      binding.tvEmailLogin.setText(R.string.log_in_to_your_account)
    }
    binding.likeFacebook.onClick {
      presenter.loginWithFacebook()
    }
    binding.likeGoogle.onClick {
      // The client, the request and the launcher are all passed, so the one-tap result can come
      // back through googleSignInLauncher.
      presenter.loginWithGoogle(oneTapClient, signInRequest, googleSignInLauncher)
    }
    binding.btnSignInWithEmail.onClick {
      navigate(EmailVerifyActivity::class.java, null)
    }
    binding.toolbar.updateLayoutParams<RelativeLayout.LayoutParams> {
      // Replaces any layout top margin with the status bar height on every device, not only
      // notched ones.
      topMargin = statusBarHeight()
    }
    binding.btnForgotPassword.onClick {
      navigate(ResetPasswordActivity::class.java, null)
    }
    // The submit button signs in as the keyboard's done action does.
    binding.btnSubmit.onClick { presenter.login() }
    // Consumes only the done action after starting login; returning false for other actions lets
    // the keyboard's default handling run.
    binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        presenter.login()
        true
      } else {
        false
      }
    }
    onBackPressedDispatcher.addBackCallback { setActivityResult() }
    // showLoginHint swaps the username hint for the email_login_hint string; otherwise the
    // layout's hint stays.
    if (config.showLoginHint) {
      binding.etUsername.hint = getString(R.string.email_login_hint)
    }
    // Only checks that the config was injected
    config
    // Added last, after the presenter has its view, activity and router.
    components.add(LifecycleDelegate(presenter))
  }

}
