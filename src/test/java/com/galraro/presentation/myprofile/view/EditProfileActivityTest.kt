/*
 * Signs in, waits until my profile has loaded the name, then follows the floating button into
 * EditProfileActivity. There it replaces the display name and saves. The save counts as done when
 * the editor finishes. My profile is then paused and resumed so it reads the user again, and the
 * new name must show.
 */
package com.galraro.presentation.myprofile.view

import backend.BackendApplication
import backend.idleUntil
import backend.signIn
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

/** My profile opens the profile editor; a changed name is saved through the stand-in and shown on my profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EditProfileActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun editedNameIsShownOnMyProfile() {
        app.signIn("demo", "demo")
        // Keeps the controller rather than the activity, because pause() and resume() are driven
        // on it later.
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup()
        idleUntil { profile.get().binding.nameText.text.isNotEmpty() }
        assertEquals("Demo Listener", profile.get().binding.nameText.text.toString())

        profile.get().binding.floatingButton.performClick()
        idleUntil { shadowOf(profile.get()).peekNextStartedActivity() != null }
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(profile.get()).nextStartedActivity).setup().get()
        // The field is filled from the loaded user, so the test waits instead of reading it while
        // it is still empty.
        idleUntil { edit.binding.etDisplayName.text.isNotEmpty() }
        assertEquals("Demo Listener", edit.binding.etDisplayName.text.toString())
        edit.binding.etDisplayName.setText("Nova Fan")
        edit.binding.saveButton.performClick()
        // If the editor never finishes, idleUntil stops waiting and the assertion below fails.
        idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)

        // This pause and resume is the only refresh the test triggers, and the name is read again
        // after it.
        profile.pause().resume()
        idleUntil { profile.get().binding.nameText.text.isNotEmpty() }
        assertEquals("Nova Fan", profile.get().binding.nameText.text.toString())
    }
}
