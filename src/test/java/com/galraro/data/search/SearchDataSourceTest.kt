/*
 * Runs searches through SearchDataSource and checks how results are mapped. It covers song fields,
 * one result group per category, and null groups for categories that were not requested.
 * searchByTypes takes the query and then one boolean per category, and the second test shows that
 * the first flag selects stations.
 */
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
        // The suppression covers the unchecked cast of the emitted value to
        // List<SongSearchResult>.
        @Suppress("UNCHECKED_CAST")
        val songs = search.searchSongs(0, 10, "morning").blockingGet() as List<SongSearchResult>
        assertEquals(listOf("Morning Call"), songs.map { it.name })
        assertEquals("Nova Lane", songs[0].artists[0].name)
        assertEquals("WW", songs[0].rights)

        // With every flag true, the word "light" yields one album and one song, and the other
        // groups are not checked in this test.
        val all = search.searchByTypes("light", true, true, true, true, true, true, true, true, true, true, true, true, true)
            .blockingGet()
        assertEquals(listOf("First Light"), all.albums!!.map { it.name })
        assertEquals(listOf("Harbour Lights"), all.songs!!.map { it.name })
    }

    @Test
    fun stationUserPodcastAndPlaylistHitsMapAndOnlyTheAskedTypesCome() {
        // The single letter "r" matches stations, profiles, a podcast and a playlist, so one query
        // exercises all four mappers.
        val all = search.searchByTypes("r", true, true, true, true, true, true, true, true, true, true, true, true, true)
            .blockingGet()
        assertEquals(listOf("Nova Lane Radio", "Harbour Mix"), all.stations!!.map { it.name })
        assertEquals(listOf("Demo Listener", "Editors"), all.profiles!!.map { it.name })
        // isVerified is mapped per profile, giving false for the first result and true for the
        // second.
        assertEquals(listOf(false, true), all.profiles!!.map { it.isVerified })
        assertEquals(listOf("Mira Vale"), all.podcasts!!.single().hosts.map { it.name })
        assertEquals("Easy Start", all.playlists!!.single().name.single().value)
        assertEquals(3, all.playlists!!.single().trackCount)

        // Only the first flag is true, so only stations are filled, and groups that were not
        // requested come back as null rather than as empty lists.
        val stationsOnly = search.searchByTypes("r", true, false, false, false, false, false, false, false, false, false, false, false, false)
            .blockingGet()
        assertEquals(listOf("Nova Lane Radio", "Harbour Mix"), stationsOnly.stations!!.map { it.name })
        assertEquals(null, stationsOnly.artists)
        assertEquals(null, stationsOnly.profiles)
    }
}
