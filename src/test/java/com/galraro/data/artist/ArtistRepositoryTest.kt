package com.galraro.data.artist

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

/** An artist followed and unfollowed through the app's ArtistRepository: the artist's context on the stand-in follows. */
@RunWith(RobolectricTestRunner::class)
class ArtistRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    /**
     * One Retrofit serves both Retrofit parameters; a fresh RealmCache and a plain Gson complete
     * the repository.
     */
    private val artists = server.retrofit().let { ArtistRepository(context, it, it, RealmCache(context), com.google.gson.Gson()) }

    @After
    fun stop() = server.stop()

    @Test
    fun followedArtistIsFollowingUntilUnfollowed() {
        // The first read must be false; otherwise the later true would not show that following
        // changed it.
        assertFalse(artists.isFollowingArtist(1).blockingGet() as Boolean)
        artists.followArtist(1).blockingGet()
        assertTrue(artists.isFollowingArtist(1).blockingGet() as Boolean)
        artists.unfollowArtist(1).blockingGet()
        assertFalse(artists.isFollowingArtist(1).blockingGet() as Boolean)
    }
}
