/*
 * Checks that CatalogueRepository.filterByType keeps only playlists the backend still has.
 * Playlist 41 from the server's data and one created in the test are both kept until the created
 * one is deleted through the playlist API. PlaylistRepository, built on the shared Retrofit and a
 * RealmCache also given to its MediaFileCache, only creates, fetches and deletes playlists here.
 */
package com.galraro.data.catalogue

import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.catalogue.model.CatalogueType
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.playlist.model.request.PlaylistInfo
import com.galraro.data.util.LocalisedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Kept products checked through the app's CatalogueRepository: one deleted on the stand-in drops out, the rest stay. */
@RunWith(RobolectricTestRunner::class)
class CatalogueRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val catalogue = CatalogueRepository(server.retrofit())
    private val playlists = server.retrofit().let { RealmCache(context).let { db -> PlaylistRepository(context, it, it, db, MediaFileCache(context, db)) } }

    @After
    fun stop() = server.stop()

    @Test
    fun aDeletedPlaylistLeavesTheValidatedList() {
        val created = playlists.playlistApi.createPlaylist(PlaylistInfo(name = listOf(LocalisedString(value = "Gone soon")))).blockingGet()
        val kept = listOf(playlists.getPlaylist(41).blockingGet(), created)
        // The kept list is built as 41 and then the new id, and the result is expected in that
        // same order.
        assertEquals(listOf(41, created.id), catalogue.filterByType(CatalogueType.PLAYLIST, kept).blockingGet().map { it.id })
        playlists.playlistApi.deletePlaylist(created.id).blockingGet()
        // The same local list is filtered again, and only the server-side deletion has changed, so
        // the shorter result reflects the backend state.
        assertEquals(listOf(41), catalogue.filterByType(CatalogueType.PLAYLIST, kept).blockingGet().map { it.id })
    }
}
