package com.galraro.presentation.audiobook.view

import backend.serve
import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import backend.nextStarted
import com.galraro.R
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.service.sync.SyncServiceImpl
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

/**
 * The audiobook screen and its author's screen, each opened by id as a search result opens it: the audiobook's
 * title, its author in the header and its chapters; the author's name; the Download item opens the top-up selector.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AudiobookActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun audiobookListsItsChaptersAndItsAuthorHasAPage() {
        app.signIn("demo", "demo")
        // As Android does when the screen binds the app's download service: the service starts and hands its binder.
        app.serve(SyncServiceImpl::class.java)
        val book = Robolectric.buildActivity(AudiobookActivity::class.java, Intent().putExtra("audiobook_id", 81)).setup().get()
        val chapters = listOf("The quay", "The boats")
        idleUntil({ book.window.decorView }) { texts(book.binding.rv).containsAll(chapters) }
        assertEquals("Harbour Tales", book.binding.tvTitle.text.toString())
        assertEquals(book.getString(R.string.lbl_by_text, "Ada Corran"), book.binding.tvAuthor.text.toString())
        assertTrue(texts(book.binding.rv).toString(), texts(book.binding.rv).containsAll(chapters))

        val author = Robolectric.buildActivity(AudiobookAuthorActivity::class.java,
            Intent().putExtra("audiobook_author_id", 85)).setup().get()
        idleUntil({ author.window.decorView }) { author.binding.title.text.isNotEmpty() }
        assertEquals("Ada Corran", author.binding.title.text.toString())
    }

    @Test
    fun downloadOpensTheTopUpSelector() {
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        val book = Robolectric.buildActivity(AudiobookActivity::class.java, Intent().putExtra("audiobook_id", 81)).setup().get()
        // Shown once the audiobook has loaded (config_is_download_enabled).
        idleUntil { shadowOf(book).optionsMenu?.findItem(R.id.actionDownload)?.isVisible == true }
        assertTrue(shadowOf(book).optionsMenu.findItem(R.id.actionDownload).isVisible)
        shadowOf(book).clickMenuItem(R.id.actionDownload)
        assertEquals(SubscribeActivity::class.java.name, app.nextStarted().component?.className)
    }
}
