/*
 * Robolectric tests of AnalyticsTracker: one fills the Usercentrics SDK's saved consents and
 * checks that applying them switches analyticsEnabled on, then off again when one consent is
 * revoked; the other checks that tracking full songs stores the first-full-song flag as false. The
 * saved consent list is shared SDK state, so it is cleared after each test.
 */
package app.analytics

import app.galsalin.AppConfig
import com.galraro.R
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsServiceConsent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracker hands events and the user's saved consents on to the analytics SDKs. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val saved = Usercentrics.getInstance().savedConsents

    @After
    fun clearConsents() = saved.clear()

    @Test
    fun savedConsentsSwitchTheSdks() {
        val tracker = AnalyticsTracker(context, AppConfig(context))
        saved += UsercentricsServiceConsent(context.getString(R.string.consent_service_app_analytics), true, false)
        saved += UsercentricsServiceConsent(context.getString(R.string.consent_service_firebase), true, false)
        saved += UsercentricsServiceConsent(context.getString(R.string.consent_service_kochava), true, false)
        tracker.applyUsercentricsConsents()
        assertTrue(tracker.analyticsEnabled)

        // Revoking just the consent added first turns analytics off, though the other two stay
        // granted.
        saved[0] = saved[0].copy(status = false)
        tracker.applyUsercentricsConsents()
        assertFalse(tracker.analyticsEnabled)
    }

    @Test
    fun firstFullSongIsRemembered() {
        val tracker = AnalyticsTracker(context, AppConfig(context))
        tracker.trackFullSongs()
        // The flag is read back through the tracker's encrypted preferences, so the stored value
        // is checked, not a field.
        assertEquals(false, tracker.preferences.getEncrypted<Boolean>("is_first_full_song"))
    }
}
