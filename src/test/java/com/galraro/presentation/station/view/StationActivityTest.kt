package com.galraro.presentation.station.view

import backend.serve
import android.content.Intent
import app.player.callbacks.IntentExtrasBuilder
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.find
import com.galraro.application.TunedApplication
import com.galraro.presentation.player.view.SessionRelay
import android.support.v4.media.MediaMetadataCompat
import app.likes.ui.StationOverviewView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.R
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The station screen, opened by id as a station search result opens it (IntentExtrasBuilder kind 21): the
 * stand-in's station name and type label, its overview and tracks pages, and whether it is in the collection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class StationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun stationShowsItsNameAndPages() {
        app.signIn("demo", "demo")
        // As Android does when the overview binds the app's download service (when it runs): its binder is handed over.
        app.serve(SyncServiceImpl::class.java)
        val intent = Intent().also { IntentExtrasBuilder(71, 21).invoke(it) }
        val activity = Robolectric.buildActivity(StationActivity::class.java, intent).setup().get()
        idleUntil({ activity.window.decorView }) { activity.inCollection != null && activity.binding.tabLayout.tabCount == 2 }

        assertEquals("Nova Lane Radio", activity.binding.title.text.toString())
        assertEquals(activity.getString(R.string.text_station_artist_label), activity.binding.typeLabel.text.toString())
        val tabs = (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(activity.getString(R.string.text_station_overview_tab), activity.getString(R.string.text_station_tracks_tab)), tabs)
        assertEquals(false, activity.inCollection)
    }

    private val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
    private lateinit var music: MusicPlayerServiceImpl

    /** The station screen opened by id (as a station search hit opens it), at its overview page. */
    private fun openOverview(autoPlay: Boolean): StationOverviewView {
        SessionRelay.follow((app as TunedApplication).applicationComponent.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        music = app.serve(MusicPlayerServiceImpl::class.java)
        val intent = Intent().also { IntentExtrasBuilder(71, 21).invoke(it) }.putExtra("auto_play", autoPlay)
        val activity = Robolectric.buildActivity(StationActivity::class.java, intent).setup().get()
        idleUntil({ activity.window.decorView }) { find(activity.window.decorView, StationOverviewView::class.java) != null }
        return find(activity.window.decorView, StationOverviewView::class.java)!!
    }

    @Test
    @Config(shadows = [SessionRelay::class, SessionRelay.Controller::class])
    fun theOverviewsPlayButtonPlaysTheStation() {
        val overview = openOverview(autoPlay = false)
        assertEquals(app.getString(R.string.button_play), overview.binding.playButton.text.toString())
        assertEquals(null, title())
        overview.binding.playButton.performClick()
        idleUntil { title() == "Morning Call" }
        assertEquals("Morning Call", title())
        // Played, the button (blank while the station starts) offers play again once playback reports.
        idleUntil { overview.binding.playButton.text.isNotEmpty() }
        assertEquals(app.getString(R.string.button_play), overview.binding.playButton.text.toString())
    }

    @Test
    @Config(shadows = [SessionRelay::class, SessionRelay.Controller::class])
    fun openedWithAutoPlayTheStationPlaysAtOnce() {
        openOverview(autoPlay = true)
        idleUntil { title() == "Morning Call" }
        assertEquals("Morning Call", title())
    }
}
