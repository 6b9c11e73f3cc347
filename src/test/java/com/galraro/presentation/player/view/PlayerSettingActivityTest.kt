/*
 * Signs in the demo user, opens the profile on tab index 2, taps its streaming-quality row and
 * checks that the started intent targets PlayerSettingActivity. That same intent builds two
 * settings screens one after the other. The first shows HIGH, and NORMAL is picked from its option
 * dialog. After the first is destroyed, the second must still show NORMAL and offer to add a sleep
 * timer. Before reading labels, each step waits for presenter.userSource to become null.
 */
package com.galraro.presentation.player.view

import android.content.Intent
import android.view.View
import app.bottomsheet.OptionListDialog
import app.myprofile.ui.AudioSettingsView
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.R
import com.galraro.data.setting.model.AudioQuality
import com.galraro.presentation.myprofile.view.MyProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settings' streaming quality opens the player settings; the quality picked there is still shown when they open again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PlayerSettingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /**
     * Returns the first AudioSettingsView in the tree, or null until the tab has inflated it,
     * hence the wait before clicking.
     */
    private fun find(view: View) = backend.find(view, AudioSettingsView::class.java)

    @Test
    fun pickedQualityIsShownAfterReopening() {
        app.signIn("demo", "demo")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, Intent().putExtra("selected_tab", 2)).setup().get()
        idleUntil { find(profile.window.decorView) != null }
        find(profile.window.decorView)!!.binding.streamingQualityRow.performClick()
        // Peeking leaves the intent in place, so the next line can take it.
        idleUntil { shadowOf(profile).peekNextStartedActivity() != null }
        val opened = shadowOf(profile).nextStartedActivity
        assertEquals(PlayerSettingActivity::class.java.name, opened.component!!.className)

        val first = Robolectric.buildActivity(PlayerSettingActivity::class.java, opened).setup()
        idleUntil { first.get().presenter.userSource == null }
        assertEquals(app.getString(R.string.audio_quality_high), first.get().binding.quality.text.toString())
        first.get().binding.layoutMenuSettingSound.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is OptionListDialog }
        val dialog = ShadowDialog.getLatestDialog() as OptionListDialog
        val list = dialog.binding.recyclerView
        // A RecyclerView creates no rows until it is measured and laid out; here it is 1080 wide
        // and at most 2000 tall.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 2000)
        // The row's position comes from NORMAL's index in dialog.options, so the tap hits NORMAL
        // whatever order the options are in.
        list.findViewHolderForAdapterPosition(dialog.options.indexOf(AudioQuality.NORMAL))!!.itemView.performClick()
        // Waits for the label to change first, then for loading to end, so the assertion reads a
        // settled screen.
        idleUntil { first.get().binding.quality.text.toString() == app.getString(R.string.audio_quality_normal) }
        idleUntil { first.get().presenter.userSource == null }
        assertEquals(app.getString(R.string.audio_quality_normal), first.get().binding.quality.text.toString())
        // The first screen is fully destroyed, so the second can only show what was kept outside
        // it.
        first.pause().stop().destroy()

        // Built from the same intent as the first, so only the stored choice can differ.
        val again = Robolectric.buildActivity(PlayerSettingActivity::class.java, opened).setup().get()
        idleUntil { again.presenter.userSource == null }
        assertEquals(app.getString(R.string.audio_quality_normal), again.binding.quality.text.toString())
        // With no timer set the sleep-timer row (config_is_user_indexer_enabled) offers to add one.
        assertEquals(View.VISIBLE, again.binding.layoutMenuSleepTimer.visibility)
        assertEquals(app.getString(R.string.add_timer), again.binding.titleSleepTimer.text.toString())
    }
}
