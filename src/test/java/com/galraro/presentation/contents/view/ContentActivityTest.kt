package com.galraro.presentation.contents.view

import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The content page by key, opened as the profile's content link opens it: the stand-in's page is shown, and its
 * playlist-tracks shelf (PlaylistId 41) loads the playlist's tracks from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ContentActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun theContentKeysPageShowsItsRows() {
        app.signIn("demo", "demo")
        val intent = Intent(app, ContentActivity::class.java).also { ContentActivity.applyDefaultExtras(it) }
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        idleUntil({ activity.binding.root }) { "Morning Call" in texts(activity.binding.contentView) }
        val shown = texts(activity.binding.contentView)
        assertTrue(shown.toString(), "Your picks" in shown)
        // The shelf's first row (each row spans the shelf's width) is the playlist's first track, by its artist.
        assertTrue(shown.toString(), "Morning Call" in shown && "Nova Lane" in shown)
    }
}
