/*
 * Opens LanguageSelectionActivity with require_hhe false, finds the German row by its title among
 * langContainer's children, and taps it. The choice is checked twice: in the presenter, and in the
 * encrypted preferences named after the package plus "_application", under the key "language".
 * Next must then start AcceptTermsActivity with hhe_status 7.
 */
package com.galraro.presentation.otp.view

import android.content.Intent
import android.widget.TextView
import app.secureprefs.EncryptedPreferences
import backend.BackendApplication
import backend.idleUntil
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

/**
 * The language screen as the splash opens it (no HHE), with the languages the config lists (config_is_deformat:
 * German and English): German tapped is kept as the app's language, and next goes on to terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LanguageSelectionActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun chosenLanguageIsKeptAndNextGoesOnToTerms() {
        val screen = Robolectric.buildActivity(LanguageSelectionActivity::class.java,
            Intent(app, LanguageSelectionActivity::class.java).putExtra("require_hhe", false)).setup().get()
        val options = screen.binding.langContainer
        // single fails unless exactly one row's title equals the German label.
        val german = (0 until options.childCount).map { options.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text == app.getString(R.string.Common_German) }

        german.performClick()
        // The presenter takes the choice asynchronously, so the test waits before reading the
        // stored value.
        idleUntil { screen.presenter.language == "de" }
        assertEquals("de", EncryptedPreferences(app, app.packageName + "_application").readString("language"))

        screen.binding.btnNext.performClick()
        // The next screen is started through the application, so the application's shadow is
        // peeked rather than the screen's.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AcceptTermsActivity::class.java.name, next.component!!.className)
        // The default of -1 makes a missing hhe_status extra fail the assertion.
        assertEquals(7, next.getIntExtra("hhe_status", -1))
    }
}
