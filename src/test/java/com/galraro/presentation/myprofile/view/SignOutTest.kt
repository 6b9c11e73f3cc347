/*
 * Both tests tap the cta on my profile's FenriRixView page. The first expects SplashActivity to
 * start next and userRepository to hold no current user. The second also reads this device's
 * uniqueId and waits until the server's users/1 record no longer contains it. It then starts the
 * app again and expects the landing screen with a different user whose id matches the stored
 * token's.
 */
package com.galraro.presentation.myprofile.view

import android.view.View
import app.myprofile.ui.FenriRixView
import backend.BackendApplication
import backend.idleUntil
import backend.nextStarted
import backend.signIn
import backend.start
import app.device.info.DeviceInfo
import com.galraro.data.authentication.AuthRepository
import com.galraro.presentation.main.view.LandingActivity
import org.junit.Assert.assertNotEquals
import com.galraro.presentation.initialisation.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Signing out from my profile: the app restarts at the splash with no current user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SignOutTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /**
     * Looks up the FenriRixView page in the view tree; the result is null until that page is
     * attached, hence the idleUntil calls around it.
     */
    private fun find(view: View) = backend.find(view, FenriRixView::class.java)

    @Test
    fun signOutEndsAtSplash() {
        app.signIn("demo", "demo")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil { find(profile.window.decorView) != null }
        find(profile.window.decorView)!!.binding.cta.performClick()
        // nextStarted takes the next started intent from the application.
        assertEquals(SplashActivity::class.java.name, app.nextStarted().component!!.className)
        assertNull(app.applicationComponent.userRepository.currentUser)
    }

    /** The sign-out lasts: once the stand-in has the device detached, the next start is the device's own new user, not the old one. */
    @Test
    fun theNextStartIsNotTheSignedOutUser() {
        app.signIn("demo", "demo")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil { find(profile.window.decorView) != null }
        find(profile.window.decorView)!!.binding.cta.performClick()
        // Takes the splash intent off the queue; its target is already checked in the test above.
        app.nextStarted()
        val device = DeviceInfo(app).getDevice().uniqueId
        // The device is detached at the server after the click returns, so the test polls users/1
        // until the device id is gone from its text.
        idleUntil { device !in java.net.URL(app.server.baseUrl() + "users/1").readText() }
        assertEquals(LandingActivity::class.java.name, app.start().component!!.className)
        val user = app.applicationComponent.userRepository.currentUser!!
        // The id must differ from 1, the account signed out, and the stored token must belong to
        // this new user.
        assertNotEquals(1, user.userId)
        assertEquals(user.userId, (app.applicationComponent.authProvider.get() as AuthRepository).getToken()!!.userId)
    }
}
