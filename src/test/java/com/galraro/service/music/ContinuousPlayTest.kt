package com.galraro.service.music

import android.support.v4.media.MediaMetadataCompat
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

/** With continuous play on, a queue that ends plays on into the tracks the backend recommends after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ContinuousPlayTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun anEndedQueuePlaysOnIntoRecommendedTracks() {
        app.signIn("demo", "demo")
        val music = app.serve(MusicPlayerServiceImpl::class.java)
        val track = (music.dispatcher().policy as PlaybackPolicy).trackRepository.getTrack(31).blockingGet() as Track
        music.startQueue(listOf(track), null, null, false)
        music.dispatcher().resetContinuousPlay(true)

        music.onPlaybackEnded()
        val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
        idleUntil { title() == "Open Road" }
        assertEquals("Open Road", title())
        assertEquals(listOf(31, 32), music.dispatcher().queue!!.tracks.map { it.id })
    }
}
