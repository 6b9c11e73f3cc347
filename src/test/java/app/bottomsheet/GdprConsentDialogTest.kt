/*
 * Runs against BackendApplication's local server: it registers and signs in this device's user,
 * checks that the backend reports the user as not opted in, then shows the consent sheet on a bare
 * activity and clicks its primary button. After the sheet closes, both the stored acknowledgement
 * preference and a fresh fetch of the user must record consent. The server is stopped after each
 * test.
 */
package app.bottomsheet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.idleUntil
import backend.connectNetwork
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.UserRepository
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

/** The consent sheet: the user's answer is saved on the backend, and the user read back from it holds the choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class GdprConsentDialogTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun acceptingIsSavedAndReadBack() {
        app.connectNetwork()
        // This device's user, signed in with its device token as the app's device login does.
        val component = (app as TunedApplication).applicationComponent
        val users = component.userRepository as UserRepository
        val device = DeviceInfo(app).getDevice()
        users.updateUser(users.registerDevice(device).blockingGet())
        (component.authProvider.get() as AuthRepository).authenticateDevice(device.uniqueId, true).blockingGet()
        val userId = users.currentUser!!.userId
        // This baseline matters: without it, the final opted-in assertion could pass for a user
        // who was already opted in.
        assertFalse(users.refreshUserById(userId, false).blockingGet().optedIn)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = GdprConsentDialog(host)
        sheet.show()
        // Idling the main looper lets the sheet finish showing before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.getBinding().primaryButton.performClick()
        // The sheet does not close within the click itself; idleUntil waits for it, and the next
        // assertion confirms it did close.
        idleUntil { !sheet.isShowing }
        assertFalse(sheet.isShowing)
        assertEquals("true", users.preferences.readString("is_consent_acknowledged_status"))
        assertTrue(users.refreshUserById(userId, false).blockingGet().optedIn)
    }
}
