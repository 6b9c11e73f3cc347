package com.galraro.data.audiobook

import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.audiobook.model.Audiobook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An audiobook favourited and removed through the app's AudiobookRepository: the collection on the stand-in follows. */
@RunWith(RobolectricTestRunner::class)
class AudiobookRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    /**
     * Built the same way as the album test's repository: one Retrofit for both parameters and one
     * RealmCache shared with the MediaFileCache.
     */
    private val audiobooks = server.retrofit().let { RealmCache(context).let { db -> AudiobookRepository(context, it, it, db, MediaFileCache(context, db)) } }

    @After
    fun stop() = server.stop()

    @Test
    fun favouritedAudiobookIsInTheCollectionUntilRemoved() {
        audiobooks.favourite(81).blockingGet()
        assertTrue(audiobooks.checkFavourited(81).blockingGet() as Boolean)
        // Expects an exact one-element list, so the listing must hold only the book just
        // favourited. Each element is cast to Audiobook because the result is read as List<*>.
        assertEquals(listOf("Harbour Tales"), (audiobooks.fetchAudiobooksById(0, 10, null).blockingGet() as List<*>).map { (it as Audiobook).title })
        audiobooks.unfavourite(81).blockingGet()
        assertFalse(audiobooks.checkFavourited(81).blockingGet() as Boolean)
    }
}
