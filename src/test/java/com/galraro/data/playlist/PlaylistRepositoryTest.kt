/*
 * Creates a playlist through the repository's playlistApi and adds tracks 33 and 31. It then reads
 * the track list and the name back through PlaylistRepository, which gets the same Retrofit twice
 * and a RealmCache shared with its MediaFileCache.
 */
package com.galraro.data.playlist

import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.playlist.model.request.PlaylistInfo
import com.galraro.data.util.LocalisedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A playlist created and filled through the app's PlaylistRepository reads back with its tracks from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val playlists = server.retrofit().let { RealmCache(context).let { db -> PlaylistRepository(context, it, it, db, MediaFileCache(context, db)) } }

    @After
    fun stop() = server.stop()

    @Test
    fun createdPlaylistListsTheAddedTracks() {
        val info = PlaylistInfo(name = listOf(LocalisedString(value = "Road trip")), isVideo = false)
        val id = playlists.playlistApi.createPlaylist(info).blockingGet().id
        playlists.playlistApi.addTracks(id, listOf(33, 31)).blockingGet()
        // The expected order is the insertion order, 33 before 31, not ascending ids.
        assertEquals(listOf(33, 31), playlists.getPlaylistTracks(id, 0, 10).blockingGet().map { it.id })
        assertEquals("Road trip", playlists.getPlaylist(id).blockingGet().name.single().value)
    }
}
