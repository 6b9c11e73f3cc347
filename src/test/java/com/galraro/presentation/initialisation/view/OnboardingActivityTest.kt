package com.galraro.presentation.initialisation.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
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
import org.robolectric.annotation.Config

/** On a new device the start makes the device's user; its onboarding answers: Done saves the chosen tags (users/me) and opens landing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OnboardingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    @Test
    fun onboardingAnswersAreSavedAndLandingOpens() {
        app.connectNetwork()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StartApp.settle(app, splash)
        // The answers are the current user's (users/me): the one the start made for the device (device login), none signed in.
        val user = app.applicationComponent.userRepository.currentUser!!
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // The start's load kept the stand-in's translations: its "onboarding_tags" are the tags.
        val tags = texts(onboarding.binding.tagContainer)
        assertEquals(listOf("POP", "ROCK", "JAZZ"), tags.map { it.text.toString() })

        tags[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, tags[1].isSelected)

        onboarding.binding.doneButton.performClick()
        var opened: String? = null
        idleUntil(15000) { opened = shadowOf(onboarding).nextStartedActivity?.component?.className; opened != null }
        assertEquals(LandingActivity::class.java.name, opened)
        // The stand-in kept the answers: the user read back from it.
        assertEquals(listOf("ROCK"), app.applicationComponent.userRepository.refreshUser(user.userId).blockingGet().telcos)
    }
}
