/*
 * Tracks whether podcast 51 is favourited through PodcastRepository. It starts not favourited,
 * becomes favourited after fetchCount, and is no longer favourited after refreshPodcast. The
 * assertions between the calls show that these two calls are what add and remove the favourite.
 */
package com.galraro.data.podcast

import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import backend.BackendServer
import backend.appContext
import backend.retrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A podcast favourited and removed through the app's PodcastRepository: its context on the stand-in follows. */
@RunWith(RobolectricTestRunner::class)
class PodcastRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val podcasts = server.retrofit().let { RealmCache(context).let { db -> PodcastRepository(context, it, it, db, MediaFileCache(context, db)) } }

    @After
    fun stop() = server.stop()

    @Test
    fun favouritedPodcastStaysUntilRemoved() {
        assertFalse(podcasts.isPodcastFavourited(51).blockingGet())
        podcasts.fetchCount(51).blockingGet()
        assertTrue(podcasts.isPodcastFavourited(51).blockingGet())
        podcasts.refreshPodcast(51).blockingGet()
        // isPodcastFavourited is read again after each change, so a stale true kept from the
        // earlier read would fail here.
        assertFalse(podcasts.isPodcastFavourited(51).blockingGet())
    }
}
