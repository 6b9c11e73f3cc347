package com.galraro.presentation.podcast.view

import backend.serve
import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.R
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
 * The podcast screen and its host's screen, each opened by id as a search result opens it: the podcast's title,
 * its host and its episodes; the host's name and the podcasts its page lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PodcastActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun podcastListsItsEpisodesAndItsHostHasAPage() {
        app.signIn("demo", "demo")
        // As Android does when the screen binds the app's download service: the service starts and hands its binder.
        app.serve(SyncServiceImpl::class.java)
        val podcast = Robolectric.buildActivity(PodcastActivity::class.java, Intent().putExtra("podcast_id", 51)).setup().get()
        val episodes = listOf("Episode one", "Episode two")
        idleUntil({ podcast.window.decorView }) { texts(podcast.binding.recycler).containsAll(episodes) }
        assertEquals("Quiet Hour", podcast.binding.title.text.toString())
        assertEquals(app.getString(R.string.host_title, "Mira Vale"), podcast.binding.hosts.text.toString())
        assertTrue(texts(podcast.binding.recycler).toString(), texts(podcast.binding.recycler).containsAll(episodes))

        val host = Robolectric.buildActivity(PodcastHostActivity::class.java,
            Intent().putExtra(PodcastHostActivity.EXTRA_HOST_ID, 55)).setup().get()
        idleUntil({ host.window.decorView }) { host.binding.name.text.isNotEmpty() }
        assertEquals("Mira Vale", host.binding.name.text.toString())
        // Its podcasts page lists the podcasts the host presents.
        idleUntil({ host.window.decorView }) { "Quiet Hour" in texts(host.binding.pager) }
        assertTrue(texts(host.binding.pager).toString(), "Quiet Hour" in texts(host.binding.pager))
    }
}
