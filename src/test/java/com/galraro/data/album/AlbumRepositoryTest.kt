package com.galraro.data.album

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

/** An album liked and unliked through the app's AlbumRepository: the release's context on the stand-in follows. */
@RunWith(RobolectricTestRunner::class)
class AlbumRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    /**
     * The same Retrofit fills both Retrofit parameters, and one RealmCache is shared by the
     * repository and its MediaFileCache.
     */
    private val albums = server.retrofit().let { RealmCache(context).let { db -> AlbumRepository(context, it, it, db, MediaFileCache(context, db)) } }

    @After
    fun stop() = server.stop()

    @Test
    fun likedReleaseIsFavouritedUntilRemoved() {
        // Release 21 must start out not favourited; otherwise the true read after observeAlbum
        // would not show that the call changed anything.
        assertFalse(albums.isAlbumFavourited(21).blockingGet() as Boolean)
        albums.observeAlbum(21).blockingGet()
        assertTrue(albums.isAlbumFavourited(21).blockingGet() as Boolean)
        albums.updateAlbumCount(21).blockingGet()
        assertFalse(albums.isAlbumFavourited(21).blockingGet() as Boolean)
    }
}
