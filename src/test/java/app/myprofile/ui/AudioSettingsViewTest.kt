package app.myprofile.ui

import android.content.Intent
import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.presentation.myprofile.view.MyProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.galraro.data.realm.model.roProduct
import io.realm.Realm
import io.realm.RealmList
import app.storage2.MediaFileCache
import io.realm.kotlin.where
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My profile's settings page: the auto-start and mobile-data switches, once changed, are shown changed when it opens again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AudioSettingsViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun find(view: View) = backend.find(view, AudioSettingsView::class.java)

    private fun openSettings(): Pair<org.robolectric.android.controller.ActivityController<MyProfileActivity>, AudioSettingsView> {
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, Intent().putExtra("selected_tab", 2)).setup()
        idleUntil { find(profile.get().window.decorView) != null }
        val settings = find(profile.get().window.decorView)!!
        idleUntil(2000) { false } // the stored switches load off the main thread
        return profile to settings
    }

    @Test
    fun changedSwitchesAreKept() {
        app.signIn("demo", "demo")
        val (first, settings) = openSettings()
        val autoStart = settings.binding.autoStartSwitch.isChecked
        val mobileData = settings.binding.mobileStreamingSwitch.isChecked
        settings.binding.autoStartSwitch.performClick()
        settings.binding.mobileStreamingSwitch.performClick()
        assertEquals(!autoStart, settings.binding.autoStartSwitch.isChecked)
        first.pause().stop().destroy()

        val (_, again) = openSettings()
        assertEquals(!autoStart, again.binding.autoStartSwitch.isChecked)
        assertEquals(!mobileData, again.binding.mobileStreamingSwitch.isChecked)
    }

    @Test
    fun removeDownloadsEmptiesTheStoreAndDeletesTheirFiles() {
        app.signIn("demo", "demo")
        val stored = { Realm.getDefaultInstance().use { it.where<roProduct>().findAll().size } }
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insert(roProduct().apply { productId = 7; productType = "album"; trackProductIds = RealmList(31) }) } }
        assertEquals(1, stored())
        // The album's track, where its download writes it.
        val media = app.applicationComponent.pageProvider.get() as MediaFileCache
        java.io.File(media.mediaPath(31, false, false)).writeText("tone")
        assertEquals(true, media.findMediaUri(31) != null)
        val (_, settings) = openSettings()
        settings.findViewById<View>(2131362064).performClick() // Remove downloads
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { stored() == 0 }
        assertEquals(0, stored())
        assertEquals(null, media.findMediaUri(31))
    }
}
