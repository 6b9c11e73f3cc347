package com.galraro.service.music

import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import app.playback.PlayerCommands
import app.sync2.PlaybackPolicy
import backend.BackendApplication
import backend.idleUntil
import backend.serve
import backend.signIn
import com.galraro.data.track.model.Track
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A station played through the music service (PlayerCommands.playStation): the stand-in hands out the station's
 * first two tracks, the queue plays the first, the refill (StationQueueBuilder, StationQueueLoader) adds the third
 * and next moves on through them.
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
    }
}
