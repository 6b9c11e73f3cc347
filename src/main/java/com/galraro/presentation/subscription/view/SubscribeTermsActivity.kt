/*
 * Runs the subscription terms screen. Dependencies are injected and the presenter is linked as
 * both view and router before any tap can reach it. The view then shows the translated terms with
 * tappable links and forwards close and accept taps to the presenter, which is registered as a
 * lifecycle component only after all wiring is done.
 */
package com.galraro.presentation.subscription.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.helpers.onClick
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.UserRepository
import app.galsalin.AppConfig
import databinding.SubscribeTermsBinding
import app.helpers.navigationBarHeight
import extensions.extendBehindSystemBars
import javax.inject.Inject
import app.subscription.flow.SubscribeTermsPresenter
import extensions.setPaddingBottom

class SubscribeTermsActivity : LifecycleActivity() {

    @Inject
    lateinit var presenter: SubscribeTermsPresenter

    @Inject
    lateinit var translations: TranslationTextResolver

    @Inject
    lateinit var config: AppConfig

    val binding by lazy { SubscribeTermsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // inject dependencies
        val app = applicationContext as TunedApplication
        // Must come after super.onCreate and before the presenter and config reads below, since
        // lateinit fields throw if read before assignment.
        app.createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        if (config.edgeToEdgeEnabled) {
            window.extendBehindSystemBars()
        }
        val firstSection = binding.firstSection!!
        // Adds the navigation bar height to the padding the layout already declares; for example,
        // 16 px plus a 48 px bar gives 64 px.
        firstSection.paddingBottom.let { padding ->
            val navigationBarHeight = navigationBarHeight()
            firstSection.setPaddingBottom(padding + navigationBarHeight)
        }
        // wire up views
        binding.contentFrame.onClick { presenter.onCloseClicked() }
        binding.firstContainer.apply {
            text = translations.translate(this@SubscribeTermsActivity, "sub_terms")
            // Without this movement method, links embedded in the translated terms render but do
            // not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        (presenter.facade.userRepository as UserRepository).msisdn?.let { msisdn ->
            presenter.view.binding.firstButton.text = msisdn
        }
        binding.firstLoader.onClick { presenter.onAcceptClicked() }
        components += LifecycleDelegate(presenter)
    }

}
