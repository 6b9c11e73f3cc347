package com.galraro.presentation.live.view

import android.content.Intent
import androidx.core.content.IntentCompat
import app.search.ui.LiveChannelIntentExtras
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import backend.texts
import com.galraro.data.live.model.LiveShow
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
 * The live channel screen, opened by channel id as a live search result opens it (LiveChannelIntentExtras): the
 * stand-in's channel name, its show on air under the live shows and its later one under the upcoming shows; tapping
 * the later show opens its upcoming page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LiveChannelActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun channelListsItsLiveAndUpcomingShows() {
        app.connectNetwork()
        val intent = Intent().also { LiveChannelIntentExtras(1, "1", null).invoke(it) }
        val activity = Robolectric.buildActivity(LiveChannelActivity::class.java, intent).setup().get()
        val upcoming = activity.binding.rvUpcoming
        idleUntil({ activity.window.decorView }) {
            activity.binding.collapsingToolbar.text.isNotEmpty() && upcoming.childCount == 1 && activity.binding.rvLiveShows.childCount == 1
        }

        assertEquals("Harbour Live", activity.binding.collapsingToolbar.text.toString())
        assertTrue(texts(activity.binding.rvLiveShows).contains("Harbour Morning"))
        assertTrue(texts(upcoming).contains("Evening Session"))

        upcoming.getChildAt(0).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LiveShowUpcomingActivity::class.java.name, next.component!!.className)
        assertEquals("11", IntentCompat.getParcelableExtra(next, "live_show_key", LiveShow::class.java)!!.stringIdField)
    }
}
