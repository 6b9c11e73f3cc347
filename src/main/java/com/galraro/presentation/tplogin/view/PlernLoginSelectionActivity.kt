/*
 * After injection the presenter gets this activity as both view and router. The first frame starts
 * mobile verification, the second starts the Facebook login, and imageView clears the session.
 * Facebook results come back through onActivityResult into fbCallbackManager, and back presses go
 * to an ActionDispatcher of kind 6. The loading flag and the two show...Panel methods bring an
 * option back once its login stops, and the result launcher closes the screen on RESULT_OK.
 */
package com.galraro.presentation.tplogin.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PlernLoginSelectionBinding
import app.helpers.hide
import app.helpers.onClick
import app.helpers.onLayoutReady
import app.helpers.show
import app.image.ThumborImageManager
import app.imagecache.AppImageStore
import app.login.PlernLoginPresenter
import app.login.facebook.ScreenImageTask
import app.login.facebook.clearSession
import app.login.facebook.startFacebookLogin
import app.login.facebook.startMobileVerification
import app.tour.ui.ActionDispatcher
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.galraro.application.TunedApplication
import com.galraro.data.user.SessionManager2
import javax.inject.Inject

/**
 * Login choice of the startup flow: by phone number or by Facebook; back during a login cancels it.
 */
class PlernLoginSelectionActivity : LifecycleActivity() {

  @Inject lateinit var presenter: PlernLoginPresenter
  @Inject lateinit var appImages: AppImageStore
  @Inject lateinit var imageManager: ThumborImageManager
  @Inject lateinit var sessionFacade: SessionManager2
  val binding: PlernLoginSelectionBinding by lazy { PlernLoginSelectionBinding.inflate(layoutInflater) }
  /**
   * Created with the activity, so it already exists when a Facebook result reaches
   * onActivityResult.
   */
  val fbCallbackManager: CallbackManager = CallbackManager.Factory.create()
  /**
   * A getter, so each read asks LoginManager for its shared instance instead of keeping one.
   */
  val fbLoginManager: LoginManager get() = LoginManager.getInstance()
  /** A login runs: the options are replaced by the loading indicator. */
  var loading = false
  /** A verified phone number closes this screen. */
  val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    presenter.view = this
    presenter.router = this
    binding.frameLayout.onClick { startMobileVerification(this@PlernLoginSelectionActivity) }
    binding.frameLayout2.onClick { startFacebookLogin(this@PlernLoginSelectionActivity) }
    binding.imageView.onClick { clearSession(this@PlernLoginSelectionActivity) }
    binding.imageView2.onLayoutReady { ScreenImageTask(this, binding.imageView2.height, 1).invoke() }
    // Tied to this activity's lifecycle, so the callback only takes back presses while the screen
    // is started, in place of the default finish.
    onBackPressedDispatcher.addCallback(this) { ActionDispatcher(this@PlernLoginSelectionActivity, 6).invoke(this) }
    components.add(LifecycleDelegate(presenter))
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwarded after the super call so the Facebook SDK can handle the result of the login it
    // started.
    fbCallbackManager.onActivityResult(requestCode, resultCode, data)
  }

  /** The phone login can be chosen again. */
  fun showPhonePanel() {
    loading = false
    binding.aVLoadingIndicatorView.hide()
    binding.frameLayout.show()
  }

  /** The Facebook login can be chosen again. */
  fun showEmailPanel() {
    loading = false
    binding.aVLoadingIndicatorView2.hide()
    binding.frameLayout2.show()
  }
}
