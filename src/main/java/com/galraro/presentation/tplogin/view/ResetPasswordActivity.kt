package com.galraro.presentation.tplogin.view

import com.galraro.R
import android.os.Bundle
import android.util.Patterns
import app.binding.ResetPasswordBinding
import app.dispatch4.TaggedHandler
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.helpers.onClick
import app.login.ResetPasswordCallback
import app.login.ResetPasswordPresenter
import app.login.facebook.ActivityContinuation
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher
import javax.inject.Inject

/**
 * Forgotten password: sends a reset link to the typed email address.
 */
class ResetPasswordActivity : LifecycleActivity() {

  @Inject lateinit var presenter: ResetPasswordPresenter
  @Inject lateinit var config: AppConfig
  val binding: ResetPasswordBinding by lazy { ResetPasswordBinding.inflate(layoutInflater) }
  /** The reset request runs: the submit button shows the loading indicator. */
  var isLoading = false

  /** The request state under the name the request's start handler sets. */
  @set:JvmName("setLoadingAlias")
  var loading: Boolean
    get() = isLoading
    set(value) { isLoading = value }
  /** The email field carries a watcher that clears its error background on the next edit. */
  var pending = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    presenter.view = this
    binding.btnBack.onClick { onBackPressedDispatcher.onBackPressed() }
    binding.submitButton.onClick { resetPassword() }
    components.add(LifecycleDelegate(presenter))
  }

  /** A blank or malformed address is flagged on the field; otherwise the reset is requested once. */
  private fun resetPassword() {
    if (isLoading) return
    val email = ViewUtils.textOf(binding.etEmailAddress).trim()
    if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      ViewUtils.showToast(R.string.email_invalid, this, 0)
      binding.etEmailAddress.setBackgroundResource(R.drawable.bg_input_error)
      if (!pending) {
        pending = true
        val watcher = __TextWatcher(Dispatchers.Main)
        watcher.onTextChanged(ActivityContinuation(this, watcher, 1))
        binding.etEmailAddress.addTextChangedListener(watcher)
      }
    } else if (presenter.pendingSource == null) {
      val request = presenter.facade.userRepository.forgotPassword(email)
      // The loading step touches views: it runs where the request is subscribed, on the main thread.
      val source = ad.h_2(ViewUtils.applySchedulers(request), TaggedHandler(presenter, 10), 1)
      presenter.pendingSource = source
      presenter.subscription = ViewUtils.subscribe(source, ResetPasswordCallback(presenter, 0), ResetPasswordCallback(presenter, 1))
    }
  }
}
