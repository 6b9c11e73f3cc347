/*
 * Drives account deletion end to end under Robolectric. It signs in, opens my profile on tab 1,
 * clicks the profile page's upgradeLayout, and follows the started intent into
 * DeleteAccountActivity. There it clicks the delete button and confirms the AlertDialog. The
 * outcome is then checked in three places: the activity started next, the token held by
 * AuthRepository, and the server's users/1 resource. Each step waits with idleUntil because views,
 * dialogs and started intents only appear after main-looper work.
 */
package com.galraro.presentation.myprofile.view

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.myprofile.ui.ProfileView
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.data.authentication.AuthRepository
import com.galraro.presentation.initialisation.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Deleting the account from my profile: the stand-in no longer has the user, the app signs out and restarts at splash. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DeleteAccountActivityTest {
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    /**
     * Stops the application's server after each test so it does not keep running into the next
     * one.
     */
    @After
    fun stop() = app.server.stop()

    private fun find(view: View) = backend.find(view, ProfileView::class.java)

    @Test
    fun deletedAccountSignsOut() {
        app.signIn("demo", "demo")
        // The selected_tab extra of 1 opens the pager on its second tab, the page holding
        // ProfileView.
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, Intent().putExtra("selected_tab", 1)).setup().get()
        idleUntil { find(profile.window.decorView) != null }
        find(profile.window.decorView)!!.binding.upgradeLayout.performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        idleUntil { shadowOf(profile).peekNextStartedActivity() != null }
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(DeleteAccountActivity::class.java.name, opened.component!!.className)

        // Builds the delete screen from the very intent my profile started, so whatever extras it
        // carries reach the screen.
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, opened).setup().get()
        delete.binding.deleteButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(delete).peekNextStartedActivity() != null }

        assertEquals(SplashActivity::class.java.name, shadowOf(delete).nextStartedActivity.component!!.className)
        // A null token shows the deletion also signed the app out.
        assertNull((app.applicationComponent.authProvider.get() as AuthRepository).getToken())
        // The test server answers 404 for users/1 once that account has been removed.
        val account = java.net.URL(app.server.baseUrl() + "users/1").openConnection() as java.net.HttpURLConnection
        assertEquals(404, account.responseCode)
    }
}
