package com.galraro.presentation.initialisation.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.delegate.ResultMapper
import app.device.info.DeviceInfo
import app.login.EmailLoginPresenter
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.LoginType
import backend.BackendApplication
import com.galraro.application.StartApp
import com.galraro.presentation.main.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config

/** A new device reaches the onboarding questions from the splash, answers them and arrives at the landing screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OnboardingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    @Test
    fun answersAreSentAndLandingOpens() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = StartApp.settle(app, splash)!!
        signInDemoUser(app)
        // What the start's load (SplashLoadTask, run after the Play services check this host has no service for) keeps: the app's texts.
        val texts = splash.presenter.splashFacade.translationRepository
        ad.h_2(texts.getTranslations().singleOrError(), ResultMapper(texts, 25), 2).blockingGet()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        val tags = texts(onboarding.binding.tagContainer)
        assertEquals(listOf("POP", "ROCK", "JAZZ"), tags.map { it.text.toString() })

        tags[1].performClick()
        onboarding.binding.femaleButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, tags[1].isSelected)
        onboarding.binding.doneButton.performClick()
        val opened = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 5000
        while (LandingActivity::class.java.name !in opened && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { opened += it.component?.className ?: it.action }
            Thread.sleep(20)
        }
        assertEquals("opened $opened; the app said: " + ShadowToast.getTextOfLatestToast(), true, LandingActivity::class.java.name in opened)
    }
}

/** Signs the demo user in as the e-mail login screen does (its presenter's repositories): the onboarding answers are saved to a user. */
internal fun signInDemoUser(app: TunedApplication) {
    // The device is online (Robolectric's network reports no capabilities until given some); a signed-in app checks it.
    val network = app.getSystemService(ConnectivityManager::class.java)
    val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
    val facade = (app.createFactory().credentialsFactoryProvider0.get() as EmailLoginPresenter).facade
    val uniqueId = (facade.deviceRepository as DeviceInfo).uniqueId
    val token = facade.tpAuthRepository.loginWithThirdParty(uniqueId, "demo@example.com", "demo", LoginType.USERNAME).blockingGet() as AuthenticationToken
    facade.authRepository.saveToken(token)
    facade.userRepository.refreshUser(token.userId!!).blockingGet()
}
