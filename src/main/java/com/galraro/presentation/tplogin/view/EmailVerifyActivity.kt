package com.galraro.presentation.tplogin.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.binding.EmailVerifyBinding
import app.galsalin.AppConfig
import app.helpers.hide
import app.helpers.onClick
import app.helpers.show
import app.helpers.startActivity
import app.login.EmailVerifyPresenter
import app.login.facebook.ActionClickableSpan
import app.login.facebook.EmailCheckCoroutine
import app.login.facebook.ImeActionHandler
import app.login.facebook.StartIntentExtras
import app.login.facebook.VerifyAction
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import javax.inject.Inject

/**
 * Registration by email: checks that the typed address is free, then goes on to the emailed code.
 */
class EmailVerifyActivity : LifecycleActivity() {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  @Inject lateinit var presenter: EmailVerifyPresenter
  @Inject lateinit var config: AppConfig
  @Inject lateinit var translations: TranslationTextResolver
  val binding: EmailVerifyBinding by lazy { VerifyAction(this, 3).invoke() as EmailVerifyBinding }
  /** A request is running: the submit button shows the loading indicator. */
  var isLoading = false
  /** The email field carries a watcher that clears its error background on the next edit. */
  var pending = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    presenter.view = this
    presenter.router = this
    binding.imageView.onClick(EmailCheckCoroutine(this, 1))
    binding.frameLayout.onClick(EmailCheckCoroutine(this, 0))
    binding.editText.setOnEditorActionListener(ImeActionHandler(this, 2))
    VerifyAction(this, 2).invoke()
    components.add(LifecycleDelegate(presenter))
  }

  /** A request starts: the form is locked and the submit button shows the loading indicator. */
  fun showLoading() {
    isLoading = true
    binding.editText.isEnabled = false
    binding.frameLayout.isEnabled = false
    binding.firstText.hide()
    binding.loadingView.show()
  }

  fun showProgress() = showLoading()

  /** Opens the code entry for the typed address; country is what the availability check returned. */
  fun navigateToOtp(country: String?) {
    startActivity(EmailOtpActivity::class, false, StartIntentExtras(this, country.orEmpty()))
  }

  /** Makes the link text inside the sentence clickable; the sentence is already in the builder. */
  fun applyClickableSpan(builder: SpannableStringBuilder, text: String, link: String, action: () -> Any?) {
    val start = text.indexOf(link)
    if (start >= 0) {
      builder.setSpan(ActionClickableSpan(this, action), start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
  }
}
