package com.galraro.presentation.otp.view

import backend.nextStarted
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.galsalin.AppConfig
import backend.BackendApplication
import backend.idleUntil
import backend.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in by phone: the number screen asks the backend for a code, the code screen checks the code typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MobileVerifyActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()


    @Test
    fun numberGetsACodeThatTheCodeScreenAccepts() {
        // Opened as the terms screen opens it when sign-in is by mobile number.
        val verify = Robolectric.buildActivity(MobileVerifyActivity::class.java,
            Intent(app, MobileVerifyActivity::class.java).putExtra("extra_mobile", null as String?)).setup().get()
        val local = "7123456789".take(verify.msisdnLengths.firstOrNull() ?: 7)
        type(verify.binding.msisdnInput, "0$local")
        assertEquals("0$local", verify.binding.msisdnInput.text.toString())
        verify.binding.nextButton.performClick()
        val codeScreen = app.nextStarted()
        assertEquals(MobileOtpActivity::class.java.name, codeScreen.component!!.className)
        val number = codeScreen.getStringExtra("msisdn")!!
        assertEquals(verify.getDialCode() + local, number)

        val otp = Robolectric.buildActivity(MobileOtpActivity::class.java, codeScreen).setup().get()
        assertEquals(6, otp.items.size)
        val code = app.server.emailCode(number)!!
        type(otp.binding.otcInput, code)
        otp.binding.btnNext.performClick()
        idleUntil { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        assertEquals(code, shadowOf(otp).resultIntent.getStringExtra("creation_code"))

        // The code screen's answer reaches the number screen, which hands the number and code on.
        shadowOf(verify).receiveResult(codeScreen, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, verify.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertEquals(local, shadowOf(verify).resultIntent.getStringExtra("msisdn"))
        assertEquals(code, shadowOf(verify).resultIntent.getStringExtra("creation_code"))
    }

    /** With the OTP provider "None" the number goes to Firebase phone auth, as the code screen expects, not to the backend. */
    @Test
    fun providerNoneTakesPhoneAuth() {
        val verify = Robolectric.buildActivity(MobileVerifyActivity::class.java,
            Intent(app, MobileVerifyActivity::class.java).putExtra("otp_provider", "None")).setup().get()
        val local = "7123456789".take(verify.msisdnLengths.firstOrNull() ?: 7)
        type(verify.binding.msisdnInput, "0$local")
        verify.binding.nextButton.performClick()
        // Phone auth's stand-in fails at once: the backend sends no code, and no code screen opens.
        idleUntil(2_000) { app.server.emailCode(verify.getDialCode() + local) != null }
        assertEquals(null, app.server.emailCode(verify.getDialCode() + local))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A German build shows +49 and takes a German number of ten digits whole, by Germany's lengths. */
    @Test
    fun numberOfTheShownCountryIsTakenWhole() {
        AppConfig::class.java.getDeclaredField("germany").apply { isAccessible = true }.setBoolean(app.applicationComponent.appConfig, true)
        val verify = Robolectric.buildActivity(MobileVerifyActivity::class.java,
            Intent(app, MobileVerifyActivity::class.java).putExtra("extra_mobile", null as String?)).setup().get()
        assertEquals("+49", verify.binding.dialPrefixText.text.toString())
        type(verify.binding.msisdnInput, "01512345678")
        verify.binding.nextButton.performClick()
        assertEquals("491512345678", app.nextStarted().getStringExtra("msisdn"))
    }
}
