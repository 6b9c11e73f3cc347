package com.galraro.presentation.uniqueproductlist.view

import android.content.Intent
import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The public playlists screen loads its country filter, then lists the stand-in's verified playlists with their creators. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PublicPlaylistActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun listsThePublicPlaylists() {
        app.signIn("demo", "demo")
        // Nothing in the app starts this screen with extras: it is opened plainly.
        val screen = Robolectric.buildActivity(PublicPlaylistActivity::class.java, Intent(app, PublicPlaylistActivity::class.java)).setup().get()
        val list = screen.binding.playlists
        idleUntil({ screen.window.decorView }) { "Easy Start" in texts(list) }

        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Easy Start", "Demo Listener")))
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, screen.binding.pbLoadingOverlay.visibility)
    }
}
