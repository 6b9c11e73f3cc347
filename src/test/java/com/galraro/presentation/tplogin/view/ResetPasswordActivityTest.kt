/*
 * Tests the forgotten-password flow as it is opened from the e-mail login. askReset connects the
 * network, opens the login screen, follows its forgot-password button into the reset screen, types
 * an address and submits. A known address must produce the confirmation sheet, and an unknown one
 * must produce the network error toast with no dialog shown.
 */
package com.galraro.presentation.tplogin.view

import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import backend.texts
import backend.type
import com.galraro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Forgotten password, opened from the e-mail login: a known address gets the app's confirmation, an unknown one its error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ResetPasswordActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    /**
     * The system property is cleared so activity contexts tied to the display do not carry over
     * into later tests in the same process.
     */
    @After
    fun stop() {
        System.clearProperty("robolectric.createActivityContexts")
        app.server.stop()
    }

    private fun askReset(email: String) {
        app.connectNetwork()
        // As on a device, the screen's context belongs to its display (the confirmation sheet measures it).
        System.setProperty("robolectric.createActivityContexts", "true")
        val login = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        login.binding.btnForgotPassword.performClick()
        // Built from the intent the login screen started, so the reset screen opens exactly as the
        // login screen opens it.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        type(reset.binding.etEmailAddress, email)
        reset.binding.submitButton.performClick()
    }

    @Test
    fun knownEmailGetsTheConfirmation() {
        askReset("demo@example.com")
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The dialog's visible texts are searched for the confirmation title, not for a specific
        // view.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.reset_password_sent_title)))
    }

    @Test
    fun unknownEmailGetsTheNetworkError() {
        askReset("nobody@example.com")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server's rejection of an unknown address reaches the user as the app's general
        // network error message.
        assertEquals(app.getString(R.string.networkError), ShadowToast.getTextOfLatestToast())
        // No confirmation sheet may appear for an unknown address.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
