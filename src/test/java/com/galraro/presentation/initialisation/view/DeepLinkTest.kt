package com.galraro.presentation.initialisation.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import app.auth.dialog.UpgradeDialog
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import backend.nextStarted
import backend.signIn
import com.galraro.R
import com.galraro.application.StartApp
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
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

    /** A tapped link, from the splash to the landing screen (a device past its first start, the tour seen): the screen it opens. */
    private fun follow(link: String): Intent {
        app.signIn("demo", "demo")
        app.connectNetwork()
        DeviceInfo(app).markFirstLaunchDone()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val landing = StartApp.settle(app, splash)
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)
        Robolectric.buildActivity(LandingActivity::class.java, landing).setup()
        var opened: Intent? = null
        // The landing's permission prompt goes to the system (ACTION_REQUEST_PERMISSIONS); the next screen is the link's.
        closingNotices { shadowOf(app).nextStartedActivity?.let { if (it.action != PackageManager.ACTION_REQUEST_PERMISSIONS) opened = it }; opened != null }
        return opened!!
    }

    @Test
    fun albumLinkOpensTheAlbum() {
        val album = follow("https://${app.getString(R.string.deep_link_host)}/albums/11")
        assertEquals(AlbumActivity::class.java.name, album.component!!.className)
        assertEquals(11, album.getIntExtra("album_id", 0))
    }

    /** A path of the app's host that no screen takes opens in the browser, which the system doesn't hand back to the app. */
    @Test
    fun unroutedLinkOpensInTheBrowserOnce() {
        val link = "https://${app.getString(R.string.deep_link_host)}/concerts/2027"
        val page = follow(link)
        assertEquals(link, page.dataString)
        // The system resolves a link by its selector where it has one (Robolectric's package manager doesn't).
        val takers = app.packageManager.queryIntentActivities(page.selector ?: page, 0)
        assertTrue(takers.map { it.activityInfo.name }.toString(), takers.none { it.activityInfo.packageName == app.packageName })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("nothing more opens", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun keptPremiumLinkShowsTheUpgradeOffer() {
        app.signIn("demo", "demo")
        app.connectNetwork()
        DeviceInfo(app).markFirstLaunchDone()
        DeviceInfo(app).delayedDeeplink = "/pop/premium"
        // The start (its load keeps the app's texts) opens the landing screen, which follows the kept link.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Robolectric.buildActivity(LandingActivity::class.java, StartApp.settle(app, splash)).setup()
        closingNotices { ShadowDialog.getLatestDialog() is UpgradeDialog }
        assertTrue(ShadowDialog.getLatestDialog() is UpgradeDialog && ShadowDialog.getLatestDialog().isShowing)
        // Its texts are the stand-in's (upgrade_title, upgrade_button).
        assertEquals("Go Premium", (ShadowDialog.getLatestDialog() as UpgradeDialog).textViewTitle.text.toString())
        assertEquals("Upgrade", (ShadowDialog.getLatestDialog() as UpgradeDialog).buttonUpgrade.text.toString())
        assertNull("the kept link opens once", DeviceInfo(app).delayedDeeplink)

        // Its button opens the subscribe screen (config_show_subscribe).
        while (shadowOf(app).nextStartedActivity != null) continue
        (ShadowDialog.getLatestDialog() as UpgradeDialog).buttonUpgrade.performClick()
        assertEquals(SubscribeActivity::class.java.name, app.nextStarted().component!!.className)
    }
}
