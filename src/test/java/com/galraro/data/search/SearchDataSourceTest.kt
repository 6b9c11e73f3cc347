package com.galraro.data.search

import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.search.model.SongSearchResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searches through the app's SearchDataSource and its mappers against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchDataSourceTest {
    private val server = BackendServer.start(0)
    private val search = SearchDataSource(server.appContext(), server.retrofit())

    @After
    fun stop() = server.stop()

    @Test
    fun aWordFindsMatchingSongsAndEveryCategoryAtOnce() {
        @Suppress("UNCHECKED_CAST")
        val songs = search.searchSongs(0, 10, "morning").blockingGet() as List<SongSearchResult>
        assertEquals(listOf("Morning Call"), songs.map { it.name })
        assertEquals("Nova Lane", songs[0].artists[0].name)
        assertEquals("WW", songs[0].rights)

        val all = search.searchByTypes("light", true, true, true, true, true, true, true, true, true, true, true, true, true)
            .blockingGet()
        assertEquals(listOf("First Light"), all.albums!!.map { it.name })
        assertEquals(listOf("Harbour Lights"), all.songs!!.map { it.name })
    }
}
