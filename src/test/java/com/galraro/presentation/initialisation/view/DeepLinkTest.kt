package com.galraro.presentation.initialisation.view

import android.content.Intent
import android.net.Uri
import app.auth.dialog.UpgradeDialog
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import backend.signIn
import com.galraro.R
import com.galraro.application.StartApp
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.main.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The app's own links: one tapped starts the splash and opens its screen on landing; a kept link opens there too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class DeepLinkTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /** Idles until [done], closing the landing's notice (the terms to read) as a user closes it. */
    private fun closingNotices(done: () -> Boolean) = idleUntil {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is UpgradeDialog }?.cancel()
        done()
    }

    @Test
    fun albumLinkOpensTheAlbum() {
        app.signIn("demo", "demo")
        app.connectNetwork()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.deep_link_host)}/albums/11"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        val landing = StartApp.settle(app, splash)
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)
        Robolectric.buildActivity(LandingActivity::class.java, landing).setup()
        var album: Intent? = null
        // The landing's permission prompt goes to the system (no component); the next screen is the link's.
        closingNotices { shadowOf(app).nextStartedActivity?.let { if (it.component != null) album = it }; album != null }
        assertEquals(AlbumActivity::class.java.name, album!!.component!!.className)
        assertEquals(11, album!!.getIntExtra("album_id", 0))
    }

    @Test
    fun keptPremiumLinkShowsTheUpgradeOffer() {
        app.signIn("demo", "demo")
        DeviceInfo(app).delayedDeeplink = "/pop/premium"
        Robolectric.buildActivity(LandingActivity::class.java, Intent(app, LandingActivity::class.java)).setup()
        closingNotices { ShadowDialog.getLatestDialog() is UpgradeDialog }
        assertTrue(ShadowDialog.getLatestDialog() is UpgradeDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull("the kept link opens once", DeviceInfo(app).delayedDeeplink)
    }
}
