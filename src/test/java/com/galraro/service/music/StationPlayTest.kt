package com.galraro.service.music

import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import app.playback.PlayerCommands
import app.sync2.PlaybackPolicy
import backend.BackendApplication
import app.likes.ui.LikedTracksView
import app.artist.ArtistOverviewView
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.model.OptionType
import android.view.View
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.player.view.SessionRelay
import com.galraro.application.TunedApplication
import org.robolectric.shadows.ShadowDialog
import app.player.callbacks.IntentExtrasBuilder
import backend.find
import backend.idleUntil
import backend.texts
import backend.serve
import backend.signIn
import com.galraro.data.track.model.Track
import com.galraro.data.station.model.Station
import com.galraro.presentation.station.view.StationActivity
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A station played through the music service (PlayerCommands.playStation): the stand-in hands out the station's
 * first two tracks, the queue plays the first, the refill (StationQueueBuilder, StationQueueLoader) adds the third
 * and next moves on through them; a track liked is the station's vote (TrackActionHandler), which its Songs tab lists.
 * From the app's own entry: the artist page's options sheet starts the artist's station (Start station).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class StationPlayTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun aStationPlaysItsTracksAndItsQueueRefills() {
        app.signIn("demo", "demo")
        val music = app.serve(MusicPlayerServiceImpl::class.java)
        val station = (music.dispatcher().policy as PlaybackPolicy).stationRepository.getStation(71).blockingGet()
        val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
        val queued = { music.dispatcher().queue?.tracks?.map { it.id } }

        PlayerCommands.playStation(music, station)
        idleUntil { title() == "Morning Call" && queued()?.size == 3 }
        assertEquals("Morning Call", title())
        // The station started with two tracks; the refill added the third, from the same station.
        assertEquals(listOf(31, 32, 33), queued())
        assertEquals(station, (music.dispatcher().queue!!.tracks[2] as Track).playerSource)

        music.onStartCommand(Intent("action_next"), 0, 1)
        assertEquals("Open Road", title())
        music.onStartCommand(Intent("action_next"), 0, 1)
        assertEquals("Harbour Lights", title())

        // Liked from the notification: the station takes the vote and the session shows the thumb up.
        val liked = { music.metadata?.getRating(MediaMetadataCompat.METADATA_KEY_USER_RATING)?.isThumbUp }
        music.onStartCommand(Intent("action_like"), 0, 1)
        idleUntil { liked() == true }
        assertEquals(true, liked())

        // The station's Songs tab lists it among the liked tracks.
        app.serve(SyncServiceImpl::class.java)
        val screen = Robolectric.buildActivity(StationActivity::class.java, Intent().also { IntentExtrasBuilder(71, 21).invoke(it) }).setup().get()
        idleUntil({ screen.window.decorView }) { screen.binding.tabLayout.tabCount == 2 }
        screen.binding.viewPager.currentItem = 1
        val songs = { find(screen.window.decorView, LikedTracksView::class.java)?.let { texts(it.binding.list) } }
        idleUntil({ screen.window.decorView }) { songs()?.contains("Harbour Lights") == true }
        assertEquals(true, songs()?.contains("Harbour Lights"))
    }

    @Test
    @Config(shadows = [SessionRelay::class, SessionRelay.Controller::class])
    fun anArtistsOptionsSheetStartsItsStation() {
        val (music, overview) = artistPageWithItsStationReady()
        val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
        overview.binding.headerImage.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetProductPicker }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetProductPicker
        val list = sheet.binding.optionsList
        val options = list.adapter as BottomSheetOptionsAdapter
        idleUntil({ list }) { OptionType.START_STATION in options.items }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(options.items.indexOf(OptionType.START_STATION))!!.itemView.performClick()

        // The station seeded by the artist plays its first track; next moves on.
        idleUntil { title() == "Morning Call" }
        assertEquals("Morning Call", title())
        assertEquals(71, ((music.dispatcher().queue!!.tracks[0] as Track).playerSource as Station).id)
        music.onStartCommand(Intent("action_next"), 0, 1)
        assertEquals("Open Road", title())
    }

    /** The artist page's station button, once the station is ready, starts the same station. */
    @Test
    @Config(shadows = [SessionRelay::class, SessionRelay.Controller::class])
    fun anArtistsStationButtonStartsItsStation() {
        val (music, overview) = artistPageWithItsStationReady()
        overview.binding.playButton.performClick()
        idleUntil { music.dispatcher().queue?.tracks?.isNotEmpty() == true }
        assertEquals(71, ((music.dispatcher().queue!!.tracks[0] as Track).playerSource as? Station)?.id)
        assertEquals("Morning Call", music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
    }

    /** The signed-in user's artist page, once it offers its station (its related artists have come back). */
    private fun artistPageWithItsStationReady(): Pair<MusicPlayerServiceImpl, ArtistOverviewView> {
        SessionRelay.follow((app as TunedApplication).applicationComponent.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.signIn("demo", "demo")
        val music = app.serve(MusicPlayerServiceImpl::class.java)
        app.serve(SyncServiceImpl::class.java)
        val screen = Robolectric.buildActivity(ArtistActivity::class.java, Intent().putExtra("artist_id", 1)).setup().get()
        val overview = { find(screen.window.decorView, ArtistOverviewView::class.java) }
        idleUntil({ screen.window.decorView }) { overview()?.stationReady == true }
        return music to overview()!!
    }
}
