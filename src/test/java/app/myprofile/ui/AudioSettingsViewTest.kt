/*
 * Drives the profile screen's settings tab through Robolectric against the test backend, which
 * each test signs in to and stops afterwards. openSettings builds MyProfileActivity on its
 * settings tab and waits for AudioSettingsView to appear before any test touches it. put writes
 * backend data before sign-in, so the app reads that data once it loads the user. The tests cover
 * switch states kept across a reopen, removing downloads from Realm and from disk, saving content
 * languages to the user record, and the subscription check dialog.
 */
package app.myprofile.ui

import android.content.Intent
import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.R
import com.galraro.presentation.myprofile.view.MyProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.galraro.data.realm.model.roProduct
import io.realm.Realm
import io.realm.RealmList
import app.storage2.MediaFileCache
import io.realm.kotlin.where
import org.junit.Test
import android.widget.CompoundButton
import android.widget.TextView
import backend.nextStarted
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * My profile's settings page: the auto-start and mobile-data switches, once changed, are shown changed when it opens
 * again; its rows open the content languages, its buttons check the subscription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AudioSettingsViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /** Writes [json] at [path] in the stand-in (this test's own data). */
    private fun put(path: String, json: String) {
        // This is a raw PUT outside the app's own client, so no sign-in header is sent with it.
        val request = URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection
        request.requestMethod = "PUT"
        request.doOutput = true
        request.outputStream.write(json.toByteArray())
        // A reply other than 200 fails the test at once, before any screen is built on missing
        // data.
        assertEquals(200, request.responseCode)
    }

    /**
     * Returns null until the settings view is inflated, which is the condition openSettings waits
     * on.
     */
    private fun find(view: View) = backend.find(view, AudioSettingsView::class.java)

    private fun openSettings(): Pair<org.robolectric.android.controller.ActivityController<MyProfileActivity>, AudioSettingsView> {
        // The selected_tab extra of 2 opens the profile directly on the settings tab.
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, Intent().putExtra("selected_tab", 2)).setup()
        idleUntil { find(profile.get().window.decorView) != null }
        val settings = find(profile.get().window.decorView)!!
        // Idles for a fixed 2000 ms on a condition that never holds, so the stored switch states
        // are in place before the test reads them.
        idleUntil(2000) { false } // the stored switches load off the main thread
        return profile to settings
    }

    @Test
    fun changedSwitchesAreKept() {
        app.signIn("demo", "demo")
        val (first, settings) = openSettings()
        // The states are read as loaded, so the test holds for whatever the stored defaults are.
        val autoStart = settings.binding.autoStartSwitch.isChecked
        val mobileData = settings.binding.mobileStreamingSwitch.isChecked
        settings.binding.autoStartSwitch.performClick()
        settings.binding.mobileStreamingSwitch.performClick()
        assertEquals(!autoStart, settings.binding.autoStartSwitch.isChecked)
        // Tears the first screen down fully, so the second open has to read the states from
        // storage rather than from a live view.
        first.pause().stop().destroy()

        val (_, again) = openSettings()
        assertEquals(!autoStart, again.binding.autoStartSwitch.isChecked)
        assertEquals(!mobileData, again.binding.mobileStreamingSwitch.isChecked)
    }

    @Test
    fun removeDownloadsEmptiesTheStoreAndDeletesTheirFiles() {
        app.signIn("demo", "demo")
        // Opens a fresh default Realm for each count and closes it afterwards, so every call sees
        // the latest commits.
        val stored = { Realm.getDefaultInstance().use { it.where<roProduct>().findAll().size } }
        // Stores one album whose single track is 31, the track whose file is written below.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insert(roProduct().apply { productId = 7; productType = "album"; trackProductIds = RealmList(31) }) } }
        assertEquals(1, stored())
        // The album's track, where its download writes it.
        val media = app.applicationComponent.pageProvider.get() as MediaFileCache
        // Writes a file at the path mediaPath gives for track 31, so findMediaUri finds it before
        // the removal and must not find it after.
        java.io.File(media.mediaPath(31, false, false)).writeText("tone")
        assertEquals(true, media.findMediaUri(31) != null)
        val (_, settings) = openSettings()
        settings.findViewById<View>(2131362064).performClick() // Remove downloads
        idleUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The removal finishes after the dialog closes, so the test waits for the store to empty
        // before checking the file.
        idleUntil { stored() == 0 }
        assertEquals(0, stored())
        assertEquals(null, media.findMediaUri(31))
    }

    /** The content languages row: one language ticked of the two offered, and saved, is the account's only one. */
    @Test
    fun contentLanguagesSaveTheSelection() {
        // Both languages are set on the backend before sign-in, so the languages screen lists two
        // rows.
        put("metadata/contentlanguages", "[{\"Code\":\"en\",\"LocalDisplayName\":\"English\"},{\"Code\":\"de\",\"LocalDisplayName\":\"Deutsch\"}]")
        app.signIn("demo", "demo")
        val (_, settings) = openSettings()
        settings.binding.termsRow.performClick()
        // Robolectric only records the started intent, so the test builds MusicLanguagesActivity
        // from that intent itself.
        val screen = Robolectric.buildActivity(MusicLanguagesActivity::class.java, app.nextStarted()).setup().get()
        val list = screen.binding.languagesList
        idleUntil({ list }) { list.childCount == 2 }
        val german = (0 until list.childCount).map { list.getChildAt(it) }
            .first { backend.texts(it).contains("Deutsch") }
        // Ticks only German. The assertions below expect English to be absent from the saved list.
        backend.find(german, CompoundButton::class.java)!!.performClick()
        screen.binding.saveButton.performClick()
        // Reads user 1 straight from the backend, not from anything the app has cached.
        val saved = { URL(app.server.baseUrl() + "users/1").readText() }
        // Waits for a non-empty language list before checking which code it holds.
        idleUntil { saved().contains("\"ContentLanguages\":[{") }
        assertTrue(saved(), saved().contains("\"ContentLanguages\":[{\"Code\":\"de\""))
        assertFalse(saved().contains("\"Code\":\"en\""))
        // The screen tells the user the choice is saved.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.music_preferences_saved), ShadowToast.getTextOfLatestToast())
    }

    /** Check subscription, confirmed, shows what it found: the account's subscription by name and the day it ends. */
    @Test
    fun subscriptionCheckShowsTheSubscription() {
        // Gives user 1 a single subscription with an English name and an end date, both of which
        // the answer dialog should show.
        put("users/1", "{\"Subscriptions\":[{\"Name\":[{\"Language\":\"en\",\"Value\":\"Premium Monthly\"}]," +
            "\"EndDate\":\"2027-03-02T12:00:00+0000\",\"IsAutoRenew\":false,\"AllowManageSubscription\":true,\"ContentTier\":1}]}")
        app.signIn("demo", "demo")
        val (_, settings) = openSettings()
        settings.binding.signOutButton.performClick() // its word: Check subscription
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // Keeps a reference to the confirm dialog so the wait below can tell when a newer dialog,
        // the answer, replaces it.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowDialog.getLatestDialog() !== ask }
        val answer = ShadowDialog.getLatestDialog() as AlertDialog
        // The message joins the subscription name and its end date, written as an ordinal day, a
        // short month and the year.
        assertEquals("Premium Monthly: 2nd Mar 2027", answer.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
