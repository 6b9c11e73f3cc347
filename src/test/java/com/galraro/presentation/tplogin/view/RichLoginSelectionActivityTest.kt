/*
 * Builds the login selection screen under Robolectric, clicks its two buttons in turn and checks
 * which activity each click starts, reading the starts that the shadow records. The test
 * application's backend server is stopped after each test.
 */
package com.galraro.presentation.tplogin.view

import android.os.Looper
import backend.BackendApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In the sign-up layout of the login selection, its two buttons open account creation and e-mail sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RichLoginSelectionActivityTest {
    @After
    fun stop() = (RuntimeEnvironment.getApplication() as BackendApplication).server.stop()

    @Test
    fun signUpAndLoginButtonsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(RichLoginSelectionActivity::class.java).setup().get()
        activity.binding.btnContinue.performClick()
        // Runs the pending main-looper tasks, so any start posted by the click is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the intent it returns, so the next read sees only the start
        // from this second click.
        activity.binding.btnSignUp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
