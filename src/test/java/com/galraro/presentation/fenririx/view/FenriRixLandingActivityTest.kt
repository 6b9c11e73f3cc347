/*
 * Exercises the profile landing and the ways into and out of a family sub-profile: opening the
 * landing directly, listing sub-profiles through the presenter's queued request, tapping a profile
 * row, starting the app with an active profile saved, and logging out of a profile with the
 * passcode. Profiles are made and selected straight through FenriRixService against the test
 * application's server, and values put in encrypted preferences set the state the screens read.
 * StartApp.settle carries the splash through to the screen it opens, whose intent is checked.
 * userRepository.currentUser shows which account the app has switched to.
 */
package com.galraro.presentation.fenririx.view

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.passcode.PasscodeDialog
import com.galraro.presentation.main.view.LandingActivity
import org.robolectric.shadows.ShadowDialog
import java.security.MessageDigest
import java.time.Duration
import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import android.view.View
import app.myprofile.ui.FenriRixView
import com.daimajia.swipe.SwipeLayout
import backend.connectNetwork
import com.galraro.application.StartApp
import com.galraro.presentation.initialisation.view.SplashActivity
import backend.BackendApplication
import backend.texts
import backend.nextStarted
import com.galraro.presentation.myprofile.view.MyProfileActivity
import org.robolectric.Shadows.shadowOf
import backend.retrofit
import com.galraro.data.fenririx.FenriRixService
import com.galraro.data.fenririx.model.FenriRix
import backend.find
import backend.idleUntil
import io.reactivex.schedulers.Schedulers
import backend.signIn
import com.galraro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile landing, opened as the family page opens it on entering a profile (home_activity, IntentConfigurer 9):
 * its tabs are the home page and the profile's library, greeted by the display name cut to 10 characters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class FenriRixLandingActivityTest {
    /**
     * A getter, so each test reads the application Robolectric made for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    /**
     * Runs after every test, passed or failed.
     */
    @After
    fun stop() = app.server.stop()

    @Test
    fun landingShowsHomeAndTheProfilesLibraryTabs() {
        app.signIn("demo", "demo")
        // The extra holds the landing's simple class name, as the family page sets it on entering
        // a profile.
        val landing = Robolectric.buildActivity(FenriRixLandingActivity::class.java, Intent(app, FenriRixLandingActivity::class.java)
            .putExtra("home_activity", FenriRixLandingActivity::class.simpleName)).setup().get()
        // Tabs are added only after the landing loads, so the count is polled until both tabs are
        // there.
        idleUntil({ landing.window.decorView }) { landing.tabs.tabCount == 2 }

        // Titles are collected by position, so the check below fixes their order as well as their
        // text.
        val titles = (0 until landing.tabs.tabCount).map { landing.tabs.getTabAt(it)!!.text.toString() }
        // "Demo Listener" is 13 characters: the greeting takes its first 10 and an ellipsis.
        assertEquals(listOf(app.getString(R.string.my_music_page_title), app.getString(R.string.landing_greeting, "Demo Liste…")), titles)
        // The tab indices the activity keeps must match those positions.
        assertEquals(0, landing.homeTabIndex)
        assertEquals(1, landing.myMusicTabIndex)
    }

    /** The profile chain of a user with two sub-profiles lists both, by name. */
    @Test
    fun landingListsTheAccountsSubProfiles() {
        app.signIn("demo", "demo")
        // A second service over the same server and app config; Zoe is created before Max.
        val profiles = FenriRixService(app, app.server.retrofit(), AppConfig(app))
        val device = DeviceInfo(app).getDevice()
        profiles.createProfile(1, "Zoe", 2015, device).blockingGet()
        profiles.createProfile(1, "Max", 2012, device).blockingGet()
        profiles.selectProfile(1, false)

        // The controller runs only create and postCreate, and queueRequest must already be set by
        // then, as the !! demands.
        val controller = Robolectric.buildActivity(FenriRixLandingActivity::class.java, Intent(app, FenriRixLandingActivity::class.java)).create().postCreate(null)
        // test() subscribes on the io scheduler and records what the request emits, while the wait
        // below keeps polling.
        val listed = controller.get().presenter.queueRequest!!.subscribeOn(Schedulers.io()).test()
        // The wait ends on a value or an error, so a failed request shows up in assertNoErrors
        // rather than as a timeout.
        idleUntil { listed.valueCount() + listed.errorCount() > 0 }
        // Max comes before Zoe though Zoe was made first, so the check also fixes the order the
        // chain comes back in.
        assertEquals(listOf("Max", "Zoe"), (listed.assertNoErrors().values().single() as List<*>).map { (it as FenriRix).name })
    }

    /** On My profile's family page, a tap on a sub-profile's row switches to that profile and opens its landing. */
    @Test
    fun tappedProfileRowSwitchesToTheProfile() {
        app.signIn("demo", "demo")
        val profiles = FenriRixService(app, app.server.retrofit(), AppConfig(app))
        // The created profile is kept so its id can be compared with the current user after the
        // switch.
        val kid = profiles.createProfile(1, "Kid", 2015, DeviceInfo(app).getDevice()).blockingGet()
        profiles.preferences.putEncrypted("parental_control_passcode_hash", "kept")
        val myProfile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil({ myProfile.window.decorView }) { find(myProfile.window.decorView, FenriRixView::class.java) != null }
        val page = find(myProfile.window.decorView, FenriRixView::class.java)!!
        page.binding.profilesSwitch.isChecked = true
        idleUntil({ myProfile.window.decorView }) { "Kid" in texts(page.binding.profilesList) }

        // The row's visible surface, as a user taps it.
        (page.binding.profilesList.getChildAt(0) as SwipeLayout).surfaceView.performClick()
        idleUntil({ myProfile.window.decorView }) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FenriRixLandingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Entering the profile switches the app's current user to the profile's id, not only the
        // screen shown.
        assertEquals(kid.id, app.applicationComponent.userRepository.currentUser?.userId)
    }

    /** The app started with a family profile active (and no user kept) signs the profile's device in and opens its landing. */
    @Test
    fun startWithAnActiveProfileOpensItsLanding() {
        // There is no sign-in here: the start has only active_profile_id to go on.
        app.connectNetwork()
        val kid = FenriRixService(app, app.server.retrofit(), AppConfig(app)).createProfile(1, "Kid", 2015, DeviceInfo(app).getDevice()).blockingGet()
        // The id goes into the user repository's encrypted preferences as a string under
        // active_profile_id.
        app.applicationComponent.userRepository.preferences.putEncrypted("active_profile_id", kid.id.toString())

        val start = StartApp.settle(app, Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(FenriRixLandingActivity::class.java.name, start.component!!.className)
        // The start signed the profile in, so the current user is the profile itself.
        assertEquals(kid.id, app.applicationComponent.userRepository.currentUser?.userId)
    }

    /** The profile landing's logout asks the passcode; given it, the app leaves the profile and starts again at the parent's landing. */
    @Test
    fun leavingAProfileAsksThePasscodeAndReturnsToTheParent() {
        app.signIn("demo", "demo")
        val profiles = FenriRixService(app, app.server.retrofit(), AppConfig(app))
        profiles.createProfile(1, "Kid", 2015, DeviceInfo(app).getDevice()).blockingGet()
        // As the set-passcode screen keeps a passcode (PasscodeInputCoroutine).
        profiles.preferences.putEncrypted("parental_control_passcode_hash",
            String(MessageDigest.getInstance("MD5").digest("1234".toByteArray(Charsets.UTF_8)), Charsets.UTF_8))
        // The passcode typed later, 1234, is expected to match the hash stored above.
        val myProfile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil({ myProfile.window.decorView }) { find(myProfile.window.decorView, FenriRixView::class.java) != null }
        val page = find(myProfile.window.decorView, FenriRixView::class.java)!!
        page.binding.profilesSwitch.isChecked = true
        idleUntil({ myProfile.window.decorView }) { "Kid" in texts(page.binding.profilesList) }
        (page.binding.profilesList.getChildAt(0) as SwipeLayout).surfaceView.performClick()
        idleUntil({ myProfile.window.decorView }) { shadowOf(app).peekNextStartedActivity() != null }
        val landing = Robolectric.buildActivity(FenriRixLandingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        // The main looper is run one simulated second ahead so that delayed work the landing posts
        // runs before logout is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        landing.findViewById<View>(R.id.logout_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is PasscodeDialog }
        val passcode = (ShadowDialog.getLatestDialog() as PasscodeDialog).passcodeBinding.etPasscode
        passcode.setText("1234")
        // IME_ACTION_DONE submits the typed digits, as the keyboard's done key would.
        passcode.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Once the passcode is accepted, the app starts over at the splash.
        val splash = app.nextStarted()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)

        // The splash built from that intent settles on the parent's LandingActivity, not the
        // profile landing.
        val start = StartApp.settle(app, Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get())
        assertEquals(LandingActivity::class.java.name, start.component!!.className)
        // The current user is account 1 again, the parent the profiles were created under.
        assertEquals(1, app.applicationComponent.userRepository.currentUser?.userId)
    }
}
