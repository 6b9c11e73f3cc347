package com.galraro.presentation.main.view

import android.content.Intent
import app.library.queries.RealmCache
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import calls.ArtistById
import com.galraro.R
import com.galraro.data.artist.ArtistRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playback.PlaybackUseCase

/** Recently played (opened plainly, as the library's row opens it) lists an artist from the device's play history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RecentActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun listsThePlayedArtist() {
        app.signIn("demo", "demo")
        val graph = app.applicationComponent
        // An artist played, as the player keeps it: stored with the queue (QueueSaver caches a source artist) and its
        // source written to the play history (PlaybackUseCase.logPlaybackSource). That call's last step stamps a
        // downloaded copy, which this artist has not, so it ends in an error after the history entry is written.
        val artist = ArtistById.load(graph.catalogueProvider.get() as ArtistRepository, 1).blockingGet()
        RealmCache(app).cacheArtists(listOf(artist)).blockingGet()
        (graph.playerProvider.get() as PlaybackUseCase).logPlaybackSource(artist).ignoreElement().onErrorComplete().blockingAwait()

        val screen = Robolectric.buildActivity(RecentActivity::class.java, Intent(app, RecentActivity::class.java)).setup().get()
        idleUntil({ screen.window.decorView }) { "Nova Lane" in texts(screen.window.decorView) }

        // This configuration shows the artists' page first, then the tracks' and the playlists' (config_show_tracks and
        // config_show_playlists, which My music's sections need, are on).
        assertEquals(app.getString(R.string.recent_artists_title), screen.viewPagerAdapter.pages.first().title)
        assertTrue(texts(screen.window.decorView).toString(), "Nova Lane" in texts(screen.window.decorView))
    }

    /** With nothing played yet the artists page says so (its empty texts are chosen by the page's type). */
    @Test
    fun saysSoWhenNothingWasPlayed() {
        app.signIn("demo", "demo")
        val screen = Robolectric.buildActivity(RecentActivity::class.java, Intent(app, RecentActivity::class.java)).setup().get()
        val empty = app.getString(R.string.recent_artists_empty_title)
        idleUntil({ screen.window.decorView }) { empty in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), empty in texts(screen.window.decorView))
    }
}
