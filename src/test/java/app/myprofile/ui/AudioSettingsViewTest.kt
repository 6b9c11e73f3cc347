package app.myprofile.ui

import android.content.Intent
import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.presentation.myprofile.view.MyProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
}
