package com.galraro.presentation.uniqueproductlist.view

import android.content.Intent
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

/** The artists-by-tag screen loads its deceased, country and genre tags, then lists the stand-in's artists for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ArtistBySetTagActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun listsTheArtistsForTheTags() {
        app.signIn("demo", "demo")
        // Nothing in the app starts this screen with extras: it is opened plainly.
        val screen = Robolectric.buildActivity(ArtistBySetTagActivity::class.java, Intent(app, ArtistBySetTagActivity::class.java)).setup().get()
        val list = screen.binding.artists
        val names = listOf("Nova Lane", "The Harbour Trio", "Lightship", "Aster Vale")
        idleUntil({ screen.window.decorView }) { texts(list).containsAll(names) }

        assertTrue(texts(list).toString(), texts(list).containsAll(names))
        assertEquals(names, (list.adapter as ArtistBySetTagAdapter).profiles.map { it.identity.name })
    }
}
