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

/** The content page by key, opened as the profile's content link opens it: the stand-in's page is shown. */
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
        idleUntil({ activity.binding.root }) { "Your picks" in texts(activity.binding.contentView) }
        val shown = texts(activity.binding.contentView)
        assertTrue(shown.toString(), "Your picks" in shown)
    }
}
