/*
 * Tests e-mail sign-in against the backend. submit connects the network, builds the login screen,
 * fills both fields and presses submit without waiting. Each test then pumps until either a new
 * screen starts or a toast appears.
 */
package com.galraro.presentation.tplogin.view

import backend.idleUntil
import backend.connectNetwork
import android.os.Looper
import backend.BackendApplication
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
import org.robolectric.shadows.ShadowToast

/** E-mail sign-in as the login selection opens it: the demo user gets in, a wrong password or an empty e-mail gets the app's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EmailLoginActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /**
     * The network is connected before the screen is built, and the activity is returned right
     * after the click so the caller decides what to wait for.
     */
    private fun submit(email: String, password: String): EmailLoginActivity {
        app.connectNetwork()
        val activity = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        activity.binding.etUsername.setText(email)
        activity.binding.etPassword.setText(password)
        activity.binding.btnSubmit.performClick()
        return activity
    }

    @Test
    fun demoUserSignsIn() {
        val activity = submit("demo", "demo")
        var next: android.content.Intent? = null
        // nextStartedActivity takes the intent off the queue, so the lambda keeps it in next for
        // the assertion.
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(LandingActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheLoginFailedMessage() {
        submit("demo", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The expected message is literal English text, so the check depends on the default string
        // resources.
        assertEquals("Login failed. Please check your email and password.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyEmailShowsTheRequiredMessage() {
        // Only the e-mail is empty, yet the expected message asks for both fields.
        submit("", "demo")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter your email and password", ShadowToast.getTextOfLatestToast())
    }
}
