/*
 * Checks the like toggle in TrackRepository on track 31. Each likeState call flips the state and
 * returns the new value, and isTrackFavourited agrees after each flip.
 */
package com.galraro.data.track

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

/** The player's like button through the app's TrackRepository: each press flips the track's collection state on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrackRepositoryTest {
    private val server = BackendServer.start(0)
    private val tracks = server.retrofit().let { TrackRepository(server.appContext(), it, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun likeTogglesTheTrackInTheCollection() {
        // The first press returns true, which means track 31 starts outside the collection.
        assertTrue(tracks.likeState(31).blockingGet())
        assertTrue(tracks.isTrackFavourited(31).blockingGet() as Boolean)
        assertFalse(tracks.likeState(31).blockingGet())
        assertFalse(tracks.isTrackFavourited(31).blockingGet() as Boolean)
    }
}
