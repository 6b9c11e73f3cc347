/*
 * Follows sign-up by e-mail across three screens, each built from the intent the previous screen
 * started. The verify screen sends a code for the address, the server's own record of that code is
 * typed into the code screen, and account creation must open next. The test ends by checking the
 * address is carried on in the next screen's intent.
 */
package com.galraro.presentation.tplogin.view

import backend.nextStarted
import android.content.Intent
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-up by e-mail, opened from the e-mail login: the address gets a code, and the code the backend sent verifies it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EmailOtpActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()


    @Test
    fun theEmailedCodeVerifiesTheAddress() {
        app.connectNetwork()
        val login = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        login.binding.btnSignInWithEmail.performClick()
        // The sign-up button starts the verify screen, which app.nextStarted hands back as an
        // intent to build it from.
        val verify = Robolectric.buildActivity(EmailVerifyActivity::class.java, app.nextStarted()).setup().get()
        verify.binding.editText.setText("new@example.com")
        // The frameLayout acts as this screen's submit control.
        verify.binding.frameLayout.performClick()

        val codeScreen = app.nextStarted()
        assertEquals(EmailOtpActivity::class.java.name, codeScreen.component!!.className)
        val otp = Robolectric.buildActivity(EmailOtpActivity::class.java, codeScreen).setup().get()
        // emailCode reads the code the server recorded for this address, so the test never needs
        // to know its value.
        otp.binding.etOtpView.setText(app.server.emailCode("new@example.com"))
        otp.binding.btnVerifyOtp.performClick()

        // The address is verified: account creation opens for it.
        val create = app.nextStarted()
        assertEquals(CreateAccountActivity::class.java.name, create.component!!.className)
        // The verified address is passed on under the email_address extra.
        assertEquals("new@example.com", create.getStringExtra("email_address"))
    }
}
