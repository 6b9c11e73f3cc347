package com.galraro.presentation.initialisation.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.galsalin.AppConfig
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import backend.nextStarted
import backend.texts
import backend.type
import com.galraro.R
import com.galraro.application.StartApp
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.otp.view.LanguageSelectionActivity
import com.galraro.presentation.otp.view.MobileOtpActivity
import com.galraro.presentation.otp.view.MobileVerifyActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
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

/**
 * The onboarding start variant (README): device login off, onboarding on, the OTP provider loaded at the start
 * (config_zip_status_enabled) and the new account's onboarding check on. A new device goes from the launcher through
 * the language, the terms, the phone number and its code to the account made for the number, its onboarding
 * questions and, with their Done, the landing screen as that account. A number too short, entered first, is refused
 * without keeping the valid one from its code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class OnboardingStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun newDeviceSignsUpByPhoneAndAnswersTheOnboarding() {
        app.connectNetwork()
        val config = app.applicationComponent.appConfig
        for ((flag, on) in listOf("deviceLoginEnabled" to false, "onboardingEnabled" to true, "zipStatusEnabled" to true, "onboardingCheckEnabled" to true)) {
            AppConfig::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(config, on)
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()

        // The language: German chosen and kept, next opens the terms.
        val languageIntent = StartApp.settle(app, splash)!!
        assertEquals(LanguageSelectionActivity::class.java.name, languageIntent.component!!.className)
        val language = Robolectric.buildActivity(LanguageSelectionActivity::class.java, languageIntent).setup().get()
        shadowOf(app).clearNextStartedActivities() // the splash's notification prompt (Robolectric records it as a started intent)
        val options = language.binding.langContainer
        (0 until options.childCount).map { options.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == app.getString(R.string.Common_German) }.performClick()
        idleUntil { language.presenter.language == "de" }
        language.binding.btnNext.performClick()

        // The terms, drawn with their title, text and Accept button; Accept opens the number screen.
        val termsIntent = app.nextStarted()
        assertEquals(AcceptTermsActivity::class.java.name, termsIntent.component!!.className)
        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, termsIntent).setup().get()
        val accept = terms.findViewById<View>(R.id.flAccept)
        assertTrue(accept.isShown && accept.width > 0 && accept.height > 0)
        val shown = texts(terms.window.decorView)
        for (text in listOf(R.string.wizard_terms_condition_header, R.string.accept_sep_message, R.string.accept)) assertTrue(shown.toString(), app.getString(text) in shown)
        accept.performClick()

        // The number and the code the stand-in sent to it.
        val verifyIntent = app.nextStarted()
        assertEquals(MobileVerifyActivity::class.java.name, verifyIntent.component!!.className)
        val verify = Robolectric.buildActivity(MobileVerifyActivity::class.java, verifyIntent).setup().get()
        // A number too short first: refused on the screen; the valid number after it still gets its code.
        type(verify.binding.msisdnInput, "0712")
        verify.binding.nextButton.performClick()
        idleUntil { app.getString(R.string.error_invalid_msisdn) in texts(verify.window.decorView) }
        assertTrue(texts(verify.window.decorView).toString(), app.getString(R.string.error_invalid_msisdn) in texts(verify.window.decorView))
        verify.binding.clearButton.performClick()
        type(verify.binding.msisdnInput, "0" + "7123456789".take(verify.msisdnLengths.firstOrNull() ?: 7))
        verify.binding.nextButton.performClick()
        val codeIntent = app.nextStarted()
        assertEquals(MobileOtpActivity::class.java.name, codeIntent.component!!.className)
        val otp = Robolectric.buildActivity(MobileOtpActivity::class.java, codeIntent).setup().get()
        val number = codeIntent.getStringExtra("msisdn")!!
        type(otp.binding.otcInput, app.server.emailCode(number)!!)
        otp.binding.btnNext.performClick()
        idleUntil { otp.isFinishing }
        shadowOf(verify).receiveResult(codeIntent, Activity.RESULT_OK, shadowOf(otp).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(terms).receiveResult(verifyIntent, Activity.RESULT_OK, shadowOf(verify).resultIntent)

        // The account is made for the number (the provider the start loaded), and its onboarding questions open.
        val processIntent = app.nextStarted()
        assertEquals(SubscribeProcessActivity::class.java.name, processIntent.component!!.className)
        Robolectric.buildActivity(SubscribeProcessActivity::class.java, processIntent).setup()
        val onboardingIntent = app.nextStarted()
        assertEquals(OnboardingActivity::class.java.name, onboardingIntent.component!!.className)
        val user = app.applicationComponent.userRepository.currentUser!!
        assertEquals(number, user.username)

        // Two of the stand-in's tags chosen; Done keeps them on the account and opens the landing as it.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, onboardingIntent).setup().get()
        val tags = tagViews(onboarding.binding.tagContainer)
        // The content languages offered beside them are the stand-in's (metadata/contentlanguages).
        idleUntil { onboarding.binding.lvgLanguages.isShown }
        assertEquals(listOf("ENGLISH", "DEUTSCH"), tagViews(onboarding.binding.lvgLanguages).map { it.text.toString() })
        tags[0].performClick()
        tags[2].performClick()
        onboarding.binding.doneButton.performClick()
        var opened: String? = null
        idleUntil(15000) { opened = shadowOf(onboarding).nextStartedActivity?.component?.className; opened != null }
        assertEquals(LandingActivity::class.java.name, opened)
        assertEquals(user.userId, app.applicationComponent.userRepository.currentUser!!.userId)
        assertEquals(listOf("POP", "JAZZ"), app.applicationComponent.userRepository.refreshUser(user.userId).blockingGet().telcos)
    }

    private fun tagViews(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { tagViews(v.getChildAt(it)) } else listOfNotNull(v as? TextView)
}
