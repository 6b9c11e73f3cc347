/*
 * Drives My profile's family page in Robolectric against the test application's server. Each test
 * signs in the demo user, builds MyProfileActivity and polls until a FenriRixView is in its
 * window, then works the page's switch, rows and dialogs. Activities the page starts are read off
 * the application shadow and built by hand, and their results are handed back with receiveResult,
 * so the page sees the editor return. familyPageWithKid gives the row tests a shared start: one
 * profile made through FenriRixService, a passcode value stored and the switch turned on.
 */
package com.galraro.presentation.fenririx.view

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import app.ui2.ConfirmationDialog
import backend.retrofit
import com.daimajia.swipe.SwipeLayout
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import android.view.KeyEvent
import android.view.View
import app.passcode.PasscodeDialog
import app.myprofile.ui.FenriRixView
import backend.BackendApplication
import backend.find
import backend.idleUntil
import backend.signIn
import backend.texts
import com.galraro.R
import com.galraro.data.fenririx.FenriRixService
import com.galraro.presentation.myprofile.view.MyProfileActivity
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

/**
 * My profile's family page, parental control turned on (a passcode already kept): with no profiles the page opens the
 * editor in create mode; the profile saved there (name, age) switches in and is then listed on the page with its age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class EditFenriRixActivityTest {
    /**
     * A getter, not a stored field, so each test reads the application Robolectric made for that
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    /**
     * Runs after every test, passed or failed, so the server never outlives its test.
     */
    @After
    fun stop() = app.server.stop()

    @Test
    fun createdProfileIsListedOnTheFamilyPage() {
        app.signIn("demo", "demo")
        val myProfile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // The family page appears in the window only after the profile screen has loaded, so the
        // view tree is polled rather than searched once right after setup.
        idleUntil({ myProfile.window.decorView }) { find(myProfile.window.decorView, FenriRixView::class.java) != null }
        // Looked up again because the wait above only tests for presence; the !! holds since that
        // wait has just succeeded.
        val page = find(myProfile.window.decorView, FenriRixView::class.java)!!
        (page.presenter.dependencies.profileContext as FenriRixService).preferences.putEncrypted("parental_control_passcode_hash", "kept")

        // With no profiles yet, switching on makes the page start the editor in create mode
        // instead of listing rows. The stored passcode value above is never typed back in this
        // test, so only its presence under the key matters here.
        page.binding.profilesSwitch.isChecked = true
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity below then takes
        // it off the queue.
        idleUntil({ myProfile.window.decorView }) { shadowOf(app).peekNextStartedActivity() != null }
        val create = shadowOf(app).nextStartedActivity
        assertEquals(EditFenriRixActivity::class.java.name, create.component!!.className)
        // The same intent builds the editor and is later passed to receiveResult as the request
        // being answered.
        val editor = Robolectric.buildActivity(EditFenriRixActivity::class.java, create).setup().get()
        assertEquals(app.getString(R.string.create_profile_title), editor.binding.title.text.toString())
        editor.binding.nameEditText.setText("Kid")
        editor.binding.ageInput.setText("9")
        // The editor finishes itself once the save is done, which the next wait detects.
        editor.binding.saveButton.performClick()
        idleUntil { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // The result code and intent are delivered to MyProfileActivity by hand, and the list is
        // then polled until the new name shows.
        shadowOf(myProfile).receiveResult(create, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idleUntil({ myProfile.window.decorView }) { "Kid" in texts(page.binding.profilesList) }
        // Both the name and the age must be among the texts under the list; the message argument
        // prints every text found if the check fails.
        assertTrue(texts(page.binding.profilesList).toString(), texts(page.binding.profilesList).containsAll(listOf("Kid", "9")))
    }

    /** With the switch off the profiles and their create row stay collapsed: no create row to tap (its load would never come). */
    @Test
    fun switchOffShowsNoCreateRow() {
        app.signIn("demo", "demo")
        val myProfile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil({ myProfile.window.decorView }) { find(myProfile.window.decorView, FenriRixView::class.java) != null }
        val page = find(myProfile.window.decorView, FenriRixView::class.java)!!
        // No passcode value is stored in this test, and the switch is expected to start off.
        assertFalse(page.binding.profilesSwitch.isChecked)
        // isShown is false when the list or any parent is hidden, so this covers the collapsed
        // section as a whole.
        assertFalse(page.binding.profilesList.isShown)
    }

    /** The Change passcode row asks for the passcode: each digit typed shows in its box, and a moment later its asterisk takes its place. */
    @Test
    fun passcodeDigitsAreMaskedAsTyped() {
        app.signIn("demo", "demo")
        val myProfile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil({ myProfile.window.decorView }) { find(myProfile.window.decorView, FenriRixView::class.java) != null }
        val row = find(myProfile.window.decorView, FenriRixView::class.java)!!.binding.preferences
        // The row is read as a TextView: its label must be Change passcode, which also shows that
        // the row clicked below is the right one.
        assertEquals(app.getString(R.string.button_word_passcode_change), (row as android.widget.TextView).text.toString())
        row.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is PasscodeDialog }
        val sheet = ShadowDialog.getLatestDialog() as PasscodeDialog
        // Each key is sent as a down then an up event, so 1 and then 2 are typed in order.
        for (key in listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2)) for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            sheet.passcodeBinding.etPasscode.dispatchKeyEvent(KeyEvent(action, key))
        }
        // By the time the second box shows 2, the first digit has already been swapped for its
        // asterisk, which the next check expects.
        idleUntil { sheet.tvPasscodeDigits[1].text.toString() == "2" }
        assertEquals(listOf(false, true), listOf(sheet.tvPasscodeDigits[0].isShown, sheet.passcodeAsterisks[0].isShown))
        // The second digit is masked only after a delay, so the test idles again before checking
        // it.
        idleUntil { sheet.passcodeAsterisks[1].isShown }
        assertEquals(listOf(false, true), listOf(sheet.tvPasscodeDigits[1].isShown, sheet.passcodeAsterisks[1].isShown))
    }

    /** The family page of a user whose passcode is kept, with its one profile listed. */
    private fun familyPageWithKid(): Pair<MyProfileActivity, FenriRixView> {
        app.signIn("demo", "demo")
        // Profiles are made straight through the service before the screen opens, so Kid is there
        // on the page's first load.
        val profiles = FenriRixService(app, app.server.retrofit(), AppConfig(app))
        profiles.createProfile(1, "Kid", 2015, DeviceInfo(app).getDevice()).blockingGet()
        profiles.preferences.putEncrypted("parental_control_passcode_hash", "kept")
        val myProfile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil({ myProfile.window.decorView }) { find(myProfile.window.decorView, FenriRixView::class.java) != null }
        val page = find(myProfile.window.decorView, FenriRixView::class.java)!!
        // The switch goes on after a profile exists, so the page lists it instead of opening the
        // editor as in the first test.
        page.binding.profilesSwitch.isChecked = true
        idleUntil({ myProfile.window.decorView }) { "Kid" in texts(page.binding.profilesList) }
        return myProfile to page
    }

    /** With one profile listed, the create row asks first; its Confirm opens the create screen (no Delete there), and the second profile is listed. */
    @Test
    fun secondProfileIsMadeFromTheCreateRow() {
        val (myProfile, page) = familyPageWithKid()
        // Child 0 is Kid's row and child 1 the create row after it; with a profile already listed,
        // the tap asks for confirmation first.
        page.binding.profilesList.getChildAt(1).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ConfirmationDialog }
        (ShadowDialog.getLatestDialog() as ConfirmationDialog).binding.confirmDialogBtn.performClick()
        idleUntil({ myProfile.window.decorView }) { shadowOf(app).peekNextStartedActivity() != null }
        val create = shadowOf(app).nextStartedActivity
        val editor = Robolectric.buildActivity(EditFenriRixActivity::class.java, create).setup().get()
        // isShown is false whether the Delete button itself or a parent is hidden, so either way
        // no Delete is offered on create.
        assertFalse(editor.binding.deleteButton.isShown)
        // Only a name is typed, so the save must succeed without an age.
        editor.binding.nameEditText.setText("Max")
        editor.binding.saveButton.performClick()
        idleUntil { editor.isFinishing }

        shadowOf(myProfile).receiveResult(create, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        idleUntil({ myProfile.window.decorView }) { "Max" in texts(page.binding.profilesList) }
        assertTrue(texts(page.binding.profilesList).containsAll(listOf("Kid", "Max")))
    }

    /** A row's remove button, confirmed, removes the profile: its row leaves the list and no loading dialog stays. */
    @Test
    fun profileRemovedFromItsRowLeavesTheList() {
        // Row 0 is a SwipeLayout; its remove button is clicked directly, with no swipe to open it.
        val (myProfile, page) = familyPageWithKid()
        (page.binding.profilesList.getChildAt(0) as SwipeLayout).findViewById<View>(R.id.btn_remove).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list is polled until Kid's text has gone from it.
        idleUntil({ myProfile.window.decorView }) { "Kid" !in texts(page.binding.profilesList) }
        assertFalse(texts(page.binding.profilesList).contains("Kid"))
        // Whatever dialog was shown last, the confirmation or one shown during the removal, must
        // be closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
