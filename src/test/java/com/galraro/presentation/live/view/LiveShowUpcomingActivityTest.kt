/*
 * Two Robolectric tests open LiveShowUpcomingActivity with a LiveShow fetched from the live
 * service for channel "1" and put into the intent by LiveShowIntentAction with kind 5. The first
 * picks show "11", waits for the artists list to hold one row, then checks the toolbar title and
 * that the row lists the show on air. The second moves the show's parentId to "2" before opening
 * it, and expects the empty view with the progress hidden. Each test connects the network first
 * and stops the server afterwards.
 */
package com.galraro.presentation.live.view

import android.content.Intent
import android.view.View
import app.library.adapter.LiveShowIntentAction
import backend.BackendApplication
import backend.connectNetwork
import backend.idleUntil
import backend.texts
import com.galraro.application.TunedApplication
import com.galraro.data.live.LiveService
import com.galraro.data.live.model.LiveShow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * An upcoming live show's page, opened with the show as a live shelf opens it (LiveShowIntentAction kind 5): the
 * stand-in's show name, and the channel's show on air listed below it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LiveShowUpcomingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun upcomingShowShowsItsNameAndTheShowOnAir() {
        app.connectNetwork()
        // The provider's instance is cast to LiveService so getShows can be called directly; any
        // other type would fail here with a ClassCastException.
        val live = (app as TunedApplication).applicationComponent.liveStateProvider.get() as LiveService
        // The result is filtered to LiveShow items; first throws NoSuchElementException when no
        // show has the id "11".
        val show = (live.getShows("1").blockingGet() as List<*>).filterIsInstance<LiveShow>().first { it.stringIdField == "11" }
        val intent = Intent().also { LiveShowIntentAction(show, 5).invoke(it) }
        val activity = Robolectric.buildActivity(LiveShowUpcomingActivity::class.java, intent).setup().get()
        // Passing the decor view lets the wait run until the list has exactly one row.
        idleUntil({ activity.window.decorView }) { activity.binding.artistsList.childCount == 1 }

        assertEquals("Evening Session", activity.binding.toolbarTitle.text.toString())
        assertTrue(texts(activity.binding.artistsList).toString(), texts(activity.binding.artistsList).contains("Harbour Morning"))
    }

    @Test
    fun aShowWhoseChannelHasNoShowsShowsTheEmptyState() {
        app.connectNetwork()
        val live = (app as TunedApplication).applicationComponent.liveStateProvider.get() as LiveService
        // parentId is changed after the fetch and before the show goes into the intent, so the
        // screen looks up channel "2" instead of the show's own.
        val show = (live.getShows("1").blockingGet() as List<*>).filterIsInstance<LiveShow>().first().apply { parentId = "2" }
        val intent = Intent().also { LiveShowIntentAction(show, 5).invoke(it) }
        val activity = Robolectric.buildActivity(LiveShowUpcomingActivity::class.java, intent).setup().get()
        // The next button turning GONE is the signal that the load finished, so the assertions
        // below see the final state.
        idleUntil({ activity.window.decorView }) { activity.binding.nextButton.visibility == View.GONE }

        assertEquals(View.VISIBLE, activity.binding.empty.visibility)
        assertEquals(View.GONE, activity.binding.progress.visibility)
    }
}
