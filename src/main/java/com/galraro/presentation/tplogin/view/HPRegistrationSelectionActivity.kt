/*
 * Inflates its layout binding lazily and sets it as content, then has the application's factory
 * inject the presenter and image helpers. Only after injection is the presenter handed this screen
 * as its router. The three clickable views each get a RegisterFlowCoroutine of its own kind, 0 to
 * 2. The presenter is added as a lifecycle component so it follows the screen's lifecycle.
 */
package com.galraro.presentation.tplogin.view

import android.os.Bundle
import app.binding.HpRegistrationSelectionBinding
import app.helpers.onClick
import app.helpers.onLayoutReady
import app.image.ThumborImageManager
import app.imagecache.AppImageStore
import app.login.RegistrationSelectionPresenter
import app.login.facebook.RegisterFlowCoroutine
import app.login.facebook.ScreenImageTask
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import com.galraro.application.TunedApplication
import javax.inject.Inject

/**
 * Registration entry: register by email, or go to the login choices instead; the hero image comes
 * from the app's images.
 */
class HPRegistrationSelectionActivity : LifecycleActivity() {

  @Inject lateinit var presenter: RegistrationSelectionPresenter
  @Inject lateinit var appImages: AppImageStore
  @Inject lateinit var imageManager: ThumborImageManager
  val binding: HpRegistrationSelectionBinding by lazy { HpRegistrationSelectionBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    (applicationContext as TunedApplication).createFactory().inject(this)
    presenter.router = this
    binding.imageView.onClick(RegisterFlowCoroutine(this, 0))
    binding.button.onClick(RegisterFlowCoroutine(this, 1))
    binding.button2.onClick(RegisterFlowCoroutine(this, 2))
    // The hero image needs the view's measured height, so it is asked for only once layout has
    // given imageView2 a size.
    binding.imageView2.onLayoutReady { ScreenImageTask(this, binding.imageView2.height, 0).invoke() }
    components.add(LifecycleDelegate(presenter))
  }
}
