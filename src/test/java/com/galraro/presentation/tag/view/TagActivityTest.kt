package com.galraro.presentation.tag.view

import android.content.Intent
import android.os.Looper
import android.view.View
import app.content.layout.ImageStyle
import app.library.queries.RealmCache
import app.playlist2.PlaylistCallbackLambda
import backend.BackendApplication
import backend.idleUntil
import backend.retrofit
import backend.signIn
import backend.texts
import com.galraro.data.tag.TagRepository
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A genre's tag page, opened as a content page's tag shelf opens it: the tag's name and its own content page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TagActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun aTagPageShowsItsNameAndItsContent() {
        app.signIn("demo", "demo")
        val tag = TagRepository(app, app.server.retrofit(), app.server.retrofit(), RealmCache(app)).fetchTag("Pop").blockingGet()
        // The extras ContentShelfPresenter.openProductDetail gives a tag: display type, title shown, extra content included.
        val intent = Intent(app, TagActivity::class.java).also { PlaylistCallbackLambda(tag, ImageStyle.LANDSCAPE, true, true, 4).invoke(it) }
        val activity = Robolectric.buildActivity(TagActivity::class.java, intent).setup().get()
        idleUntil({ activity.binding.root }) { "Pop picks" in texts(activity.binding.contentView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Pop", activity.supportActionBar?.title)
        assertTrue(texts(activity.binding.contentView).toString(), "Pop picks" in texts(activity.binding.contentView))
        // The tag's own page was the last request: the loading indicator is gone with it.
        assertEquals(View.GONE, activity.binding.loadingIndicator.visibility)
    }
}
