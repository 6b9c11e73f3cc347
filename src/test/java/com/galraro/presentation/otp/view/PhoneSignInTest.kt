package com.galraro.presentation.otp.view

import backend.nextStarted
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.type
import backend.connectNetwork
import com.galraro.R
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Phone sign-in's last step: the terms screen hands the number and code the code screen accepted to the subscribe process, which signs the number in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PhoneSignInTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()


    @Test
    fun numberAndCodeGoOnToAccountCreation() {
        app.connectNetwork()
        // The splash stores the backend's OTP provider before the terms screen opens.
        app.applicationComponent.userRepository.otpProviderObservable.blockingGet()
        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, Intent(app, AcceptTermsActivity::class.java)
            .putExtra("hhe_status", 7).putExtra("from_splash", true)).setup().get()
        terms.findViewById<View>(R.id.flAccept).performClick()
        val verifyIntent = app.nextStarted()
        val verify = Robolectric.buildActivity(MobileVerifyActivity::class.java, verifyIntent).setup().get()
        val local = "7123456789".take(verify.msisdnLengths.firstOrNull() ?: 7)
        type(verify.binding.msisdnInput, "0$local")
        verify.binding.nextButton.performClick()
        val codeIntent = app.nextStarted()
        val otp = Robolectric.buildActivity(MobileOtpActivity::class.java, codeIntent).setup().get()
        val number = codeIntent.getStringExtra("msisdn")!!
        val code = app.server.emailCode(number)!!
        type(otp.binding.otcInput, code)
        otp.binding.btnNext.performClick()
        idleUntil { otp.isFinishing }
        shadowOf(verify).receiveResult(codeIntent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The terms screen gets the number screen's answer and opens the subscribe process to sign in with it.
        shadowOf(terms).receiveResult(verifyIntent, Activity.RESULT_OK, shadowOf(verify).resultIntent)
        val process = app.nextStarted()
        assertEquals(SubscribeProcessActivity::class.java.name, process.component!!.className)
        assertEquals("ACCOUNT_CREATION", process.getStringExtra("sub_process_state"))
        assertEquals(number, process.getStringExtra("sub_process_msisdn"))
        assertEquals(code, process.getStringExtra("sub_process_creation_code"))
        assertEquals("Twilio", process.getStringExtra("sub_process_otp_provider"))
        // There the number signs in: its account becomes the app's user and the landing screen opens.
        Robolectric.buildActivity(SubscribeProcessActivity::class.java, process).setup()
        assertEquals(LandingActivity::class.java.name, app.nextStarted().component!!.className)
        assertEquals(number, app.applicationComponent.userRepository.currentUser?.username)
    }
}
