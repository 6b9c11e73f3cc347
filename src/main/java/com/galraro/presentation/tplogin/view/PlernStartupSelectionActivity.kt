/*
 * Offers a first-run choice between phone verification and Facebook login. onCreate inflates and
 * injects, hands the presenter this activity as view and router, and registers a
 * FacebookLoginCallback of kind 1 on the shared LoginManager before any login can start. While
 * loading is set, taps on either option do nothing. The phone option answers through
 * verifyLauncher and the Facebook one through onActivityResult. showFirstPanel, or showErrorPanel
 * with its toast, clears the flag and brings the Facebook option back.
 */
package com.galraro.presentation.tplogin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PlernStartupSelectionBinding
import app.helpers.hide
import app.helpers.onClick
import app.helpers.onLayoutReady
import app.helpers.show
import app.helpers.showToast
import app.image.ThumborImageManager
import app.imagecache.AppImageStore
import app.login.PlernStartupPresenter
import app.login.facebook.FacebookLoginCallback
import app.login.facebook.ScreenImageTask
import app.tour.ui.ActionDispatcher
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.otp.view.MobileVerifyActivity
import javax.inject.Inject

/**
 * First screen of the startup flow for a new user: start with a phone number or with Facebook;
 * back during a login cancels it.
 */
class PlernStartupSelectionActivity : LifecycleActivity() {

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  @Inject lateinit var presenter: PlernStartupPresenter
  @Inject lateinit var appImages: AppImageStore
  @Inject lateinit var imageManager: ThumborImageManager
  val binding: PlernStartupSelectionBinding by lazy { PlernStartupSelectionBinding.inflate(layoutInflater) }
  val fbCallbackManager: CallbackManager = CallbackManager.Factory.create()
  /** A login runs: the options are replaced by the loading indicator. */
  var loading = false
  private val verifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    presenter.view = this
    presenter.router = this
    // The manager passed here is the same one onActivityResult feeds, which is how a Facebook
    // login result reaches the callback.
    LoginManager.getInstance().registerCallback(fbCallbackManager, FacebookLoginCallback(this, 1))
    binding.frameLayout.onClick {
      // Phone verification leaves loading unset; RESULT_OK from it closes this screen, and any
      // other answer leaves the screen as it was.
      if (!loading) verifyLauncher.launch(Intent(this@PlernStartupSelectionActivity, MobileVerifyActivity::class.java))
    }
    binding.frameLayout3.onClick {
      // The flag is set and the button swapped for the spinner before the login starts, so further
      // taps are ignored until showFirstPanel clears it.
      if (!loading) {
        loading = true
        binding.frameLayout3.hide()
        binding.aVLoadingIndicatorView3.show()
        LoginManager.getInstance().logInWithReadPermissions(this@PlernStartupSelectionActivity, listOf("email", "public_profile"))
      }
    }
    binding.imageView2.onLayoutReady { ScreenImageTask(this, binding.imageView2.height, 2).invoke() }
    onBackPressedDispatcher.addCallback(this) { ActionDispatcher(this@PlernStartupSelectionActivity, 7).invoke(this) }
    components.add(LifecycleDelegate(presenter))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    fbCallbackManager.onActivityResult(requestCode, resultCode, data)
  }

  /** The Facebook start can be chosen again. */
  fun showFirstPanel() {
    loading = false
    binding.aVLoadingIndicatorView3.hide()
    binding.frameLayout3.show()
  }

  /** The start failed: the options come back with the network error. */
  fun showErrorPanel() {
    showFirstPanel()
    showToast(R.string.networkError)
  }
}
