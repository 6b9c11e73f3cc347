package com.galraro.presentation.tplogin.view

import android.content.res.Resources
import android.os.Looper
import backend.BackendApplication
import com.galraro.R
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
@Config(application = RichLoginSelectionActivityTest.SignUpLayoutApp::class)
class RichLoginSelectionActivityTest {
    /** The app as built with the sign-up login layout chosen (config_sign_up_login). */
    class SignUpLayoutApp : BackendApplication() {
        private val signUp by lazy {
            val base = super.getResources()
            @Suppress("DEPRECATION")
            object : Resources(base.assets, base.displayMetrics, base.configuration) {
                override fun getString(id: Int): String = base.getString(id)
                override fun getBoolean(id: Int): Boolean = id == R.bool.config_sign_up_login || base.getBoolean(id)
            }
        }

        override fun getResources(): Resources = signUp
    }

    @After
    fun stop() = (RuntimeEnvironment.getApplication() as BackendApplication).server.stop()

    @Test
    fun signUpAndLoginButtonsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(RichLoginSelectionActivity::class.java).setup().get()
        activity.binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.btnSignUp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
