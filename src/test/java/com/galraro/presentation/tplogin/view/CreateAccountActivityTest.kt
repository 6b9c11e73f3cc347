package com.galraro.presentation.tplogin.view

import backend.connectNetwork
import backend.idleUntil
import backend.signIn
import android.os.Looper
import android.widget.ImageView
import backend.BackendApplication
import com.galraro.R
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
import org.robolectric.shadows.ShadowDialog

/** A new user signs up on a new device with e-mail and password: the account is created and the flow goes on past the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class CreateAccountActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() {
        System.clearProperty("robolectric.createActivityContexts")
        app.server.stop()
    }

    @Test
    fun newUserSignsUp() {
        app.connectNetwork()
        // As on a device, the screen's context belongs to its display (the account-created sheet measures it).
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        with(activity.binding) {
            etEmail.setText("new@example.com")
            etCountry.setText("GB")
            etPassword.setText("secret123")
            etConfirmPassword.setText("secret123")
            submitButton.performClick()
        }
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The account is made and the sheet telling so is shown; closing it goes on to the landing screen.
        ShadowDialog.getLatestDialog()!!.findViewById<ImageView>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LandingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The new account is the app's user, and the e-mail and password sign in to it.
        val made = app.applicationComponent.userRepository.currentUser!!.userId
        app.signIn("new@example.com", "secret123")
        assertEquals(made, app.applicationComponent.userRepository.currentUser!!.userId)
    }
}
