/*
 * Drives the set-passcode screen under Robolectric by typing a code and pressing confirm three
 * times, in a fixed order. The first entry becomes the code to confirm. A different second entry
 * must show the mismatch toast, store no hash and leave the screen open. Repeating the first code
 * must then finish the screen with RESULT_OK and store the hash in the repository's preferences.
 */
package com.galraro.presentation.passcode.view

import android.app.Activity
import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import com.galraro.R
import com.galraro.data.fenririx.FenriRixService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The family profiles page's passcode switch opens the set-passcode screen: a passcode typed, a different one typed to
 * confirm it is refused with the app's mismatch message, and the same one again is kept (its hash stored) and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SetPasscodeActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun passcodeIsKeptOnlyWhenConfirmedAlike() {
        val screen = Robolectric.buildActivity(SetPasscodeActivity::class.java, Intent(app, SetPasscodeActivity::class.java)).setup().get()
        // The cast to FenriRixService throws ClassCastException if the facade holds another
        // repository type, which fails the test before any input.
        val prefs = (screen.presenter.facade.repository as FenriRixService).preferences
        // Each call replaces the input text rather than appending to it, then submits it.
        fun enter(code: String) {
            screen.binding.passcodeInput.setText(code)
            screen.binding.confirmButton.performClick()
        }

        enter("1234")
        // Waits until the first entry is taken, so the next entry is handled as its confirmation.
        idleUntil { screen.passcodeSet }
        assertTrue(screen.passcodeSet)

        enter("9999")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.passcode_mismatch), ShadowToast.getTextOfLatestToast())
        // The missing key shows the mismatch stored nothing.
        assertFalse(prefs.contains("parental_control_passcode_hash"))
        assertFalse(screen.isFinishing)

        enter("1234")
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Only the matching confirmation writes the hash key.
        assertTrue(prefs.contains("parental_control_passcode_hash"))
    }
}
