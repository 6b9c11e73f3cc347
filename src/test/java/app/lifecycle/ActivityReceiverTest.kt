package app.lifecycle

import android.content.Intent
import app.helpers.ViewUtils
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import com.galraro.R
import com.galraro.presentation.reward.view.RewardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/**
 * The in-app broadcasts every screen listens for (BaseActivity's ActivityReceivers): a lost network (as
 * NetworkAwareInterceptor sends it) shows the no-connection alert to a signed-in user; a language change,
 * once the app keeps the new language, builds the screen again in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ActivityReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(locale)
        app.server.stop()
    }

    @Test
    fun lostNetworkAlertsAndLanguageChangeRebuildsTheScreen() {
        app.signIn("demo", "demo")
        val screen = Robolectric.buildActivity(RewardActivity::class.java).setup()
        val first = screen.get()

        app.sendBroadcast(Intent("com.galraro.android.LOSS_OF_NETWORK"))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(texts(alert.window!!.decorView).contains(app.getString(R.string.no_connection_title)))
        alert.dismiss()

        ViewUtils.persistLanguage(app, "fr")
        app.sendBroadcast(Intent("com.galraro.android.LANGUAGE_CHANGE"))
        idleUntil { screen.get() !== first }
        assertNotSame(first, screen.get())
        assertEquals("fr", screen.get().resources.configuration.locales[0].language)
    }
}
