package com.galraro.presentation.playlist.view

import backend.start
import backend.nextStarted
import com.galraro.presentation.search.view.SearchActivity
import backend.serve
import backend.texts
import backend.idleUntil
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.bottomsheet.AddProductSheetView
import app.bottomsheet.AddToPlaylistAdapter
import app.bottomsheet.AddToPlaylistDialog
import app.bottomsheet.AddToPlaylistSheet
import app.bottomsheet.BottomSheetAddProductAdapter
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.device.info.DeviceInfo
import app.model.OptionType
import app.tracklist.TrackListAdapter2
import app.intent.PlaylistAction
import com.galraro.data.track.model.Track
import backend.BackendApplication
import backend.signIn
import backend.grantRights
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.service.sync.SyncServiceImpl
import com.google.gson.JsonParser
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * The signed-in user puts an album track in a new playlist from the track's options sheet (add to playlist, then the
 * create-playlist dialog) and adds a second track to it from the sheet's list of playlists, which now holds both;
 * the playlist's own screen lists the two tracks. Its search item opens the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PlaylistActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun newPlaylistListsTheTwoAddedTracks() {
        // The backend grants the account playlist writing (the test's own call).
        app.grantRights("PlaylistWrite")
        app.signIn("demo", "demo")
        val graph = (app as TunedApplication).applicationComponent
        app.start()
        app.serve(SyncServiceImpl::class.java)

        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        val rows = (album.binding.trackList.adapter as TrackListAdapter2).items
        idleUntil({ album.window.decorView }) { rows.filterIsInstance<Track>().size == 2 }
        val (first, second) = rows.filterIsInstance<Track>()

        // The track menu's options sheet (the album screen's track menu handler), its add-to-playlist option.
        fun addToPlaylist(track: Track): AddToPlaylistSheet {
            // The row's more button opens the track's options sheet.
            val before = ShadowDialog.getLatestDialog()
            val row = { album.binding.trackList.findViewHolderForAdapterPosition(rows.indexOf(track)) }
            idleUntil({ album.window.decorView }) { row() != null }
            row()!!.itemView.findViewById<View>(R.id.frame_container).performClick()
            idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it is BottomSheetProductPicker } }
            val options = ShadowDialog.getLatestDialog() as BottomSheetProductPicker
            val list = options.binding.optionsList
            val items = (list.adapter as BottomSheetOptionsAdapter).items
            idleUntil({ list }) { OptionType.ADD_TO_PLAYLIST in items }
            assertTrue(items.toString(), OptionType.ADD_TO_PLAYLIST in items)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(items.indexOf(OptionType.ADD_TO_PLAYLIST))!!.itemView.performClick()
            idleUntil({ album.window.decorView }) { ShadowDialog.getLatestDialog() is AddToPlaylistSheet }
            return ShadowDialog.getLatestDialog() as AddToPlaylistSheet
        }

        // The first track goes into a new playlist, named in the create-playlist dialog.
        val firstSheet = addToPlaylist(first)
        firstSheet.binding.continueButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val create = ShadowDialog.getLatestDialog() as AddToPlaylistDialog
        create.binding.etName.setText("Road trip")
        create.binding.btnSave.performClick()
        idleUntil({ album.window.decorView }) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.add_to_playlist_toast) }
        assertEquals(app.getString(R.string.add_to_playlist_toast), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // The sheet slides away before the next one opens.
        val end = System.currentTimeMillis() + 8000
        while (firstSheet.isShowing && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        // The second track goes into it from the sheet's list of the user's playlists.
        val sheet = addToPlaylist(second)
        val grid = sheet.binding.playlistRecycler
        val mine = grid.adapter as AddToPlaylistAdapter
        idleUntil({ grid }) { mine.playlists.isNotEmpty() }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        assertTrue(texts(grid).toString(), "Road trip" in texts(grid))
        grid.findViewHolderForAdapterPosition(mine.playlists.indexOfFirst { it.name.single().value == "Road trip" })!!.itemView.performClick()
        idleUntil({ album.window.decorView }) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.add_to_playlist_toast) }

        assertEquals(app.getString(R.string.add_to_playlist_toast), ShadowToast.getTextOfLatestToast())

        // The playlist the sheet announces after the second add holds both tracks.
        val added = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.ADD_TO_PLAYLIST_ACTION" }
        val playlist = added.getParcelableExtra<Playlist>("updated_playlist")!!
        assertEquals("Road trip", playlist.name.single().value)
        assertEquals(2, playlist.playlistTrackCount)

        // The user opens the playlist as the profile's playlist list does: its screen lists both tracks.
        val screen = Robolectric.buildActivity(PlaylistActivity::class.java,
            Intent(app, PlaylistActivity::class.java).putExtra(PlaylistAction.KEY_DATA, playlist)).setup().get()
        idleUntil({ screen.window.decorView }) { texts(screen.binding.tracklist).containsAll(listOf(first.name, second.name)) }
        assertTrue(texts(screen.binding.tracklist).toString(), texts(screen.binding.tracklist).containsAll(listOf(first.name, second.name)))
        assertEquals(listOf(first.id, second.id), (screen.contentAdapter as TrackListAdapter2).items.filterIsInstance<Track>().map { it.id })
    }

    /** The user renames their playlist that has only a German name from its change-name dialog: the screen shows the new name. */
    @Test
    fun playlistWithoutEnglishNameShowsItsNewName() {
        // The stand-in holds the user's playlist under a German name only (the test's own call).
        val screen = openOwnPlaylist("{\"Name\":[{\"Language\":\"de\",\"Value\":\"Leichter Start\"}]}")
        idleUntil { screen.supportActionBar?.title == "Leichter Start" }

        // The playlist menu's change-name option (its sheet's row runs it through playlistActionClicked).
        screen.playlistActionClicked(OptionType.CHANGE_PLAYLIST_NAME)
        shadowOf(Looper.getMainLooper()).idle()
        val rename = ShadowDialog.getLatestDialog() as AddToPlaylistDialog
        rename.binding.etName.setText("Weekend")
        rename.binding.btnSave.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.playlist_renamed) }

        assertEquals(app.getString(R.string.playlist_renamed), ShadowToast.getTextOfLatestToast())
        assertEquals("Weekend", screen.supportActionBar?.title)
        assertEquals("Weekend", screen.binding.playlistName.text.toString())
    }

    /** The user makes their private playlist public, then private again, from its menu: the second change is
     *  announced as private and the backend's playlist is private again. */
    @Test
    fun privatePlaylistMadePublicThenPrivateAgain() {
        // The stand-in holds the user's playlist as private (the test's own call).
        val screen = openOwnPlaylist("{\"IsPublic\":false}")
        idleUntil { screen.supportActionBar?.title == "Easy Start" }

        // The playlist menu's make-public, then make-private option (nothing on the screen opens that sheet today:
        // its rows run the option through playlistActionClicked).
        screen.playlistActionClicked(OptionType.MAKE_PUBLIC)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.became_public), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        screen.playlistActionClicked(OptionType.MAKE_PRIVATE)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(app.getString(R.string.became_private), ShadowToast.getTextOfLatestToast())
        val stored = (URL(app.server.baseUrl() + "playlists/41").openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()
        assertEquals(false, JsonParser.parseString(stored).asJsonObject["IsPublic"].asBoolean)
    }

    /** The signed-in user's playlist 41 opened by its id, after the stand-in's copy took [change] (a PUT body). */
    private fun openOwnPlaylist(change: String): PlaylistActivity {
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        val put = URL(app.server.baseUrl() + "playlists/41").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.outputStream.write(change.toByteArray())
        check(put.responseCode == 200)
        return Robolectric.buildActivity(PlaylistActivity::class.java, Intent().putExtra("playlist_id", 41)).setup().get()
    }

    @Test
    fun searchOpensTheSearchScreen() {
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        val screen = Robolectric.buildActivity(PlaylistActivity::class.java, Intent().putExtra("playlist_id", 41)).setup().get()
        shadowOf(screen).clickMenuItem(R.id.toggle_share)
        assertEquals(SearchActivity::class.java.name, app.nextStarted().component?.className)
    }

    /** Editing the playlist's songs, the user's 20 favourite songs reach the list's end twice while the first ten load
     *  and once after: the favourites tab then lists all 20 in order, the next ten following the first. */
    @Test
    fun favouriteSongsTabLoadsTheNextTenAfterRepeatedLoadMoreDuringTheFirstPage() {
        app.signIn("demo", "demo")
        val token = (app.applicationComponent.authProvider.get() as AuthRepository).getToken()!!.accessToken
        fun call(method: String, path: String, body: String? = null) = (URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            if (body != null) apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        // 20 favourite songs (copies of a stand-in track under new names): two of the tab's pages of ten.
        val song = JsonParser.parseString(call("GET", "tracks/31")).asJsonObject
        val names = (1..20).map { "Song $it" }
        for (name in names) call("PUT", "collection/tracks/" + JsonParser.parseString(call("POST", "tracks", song.apply { addProperty("Name", name) }.toString())).asJsonObject["TrackId"].asInt)
        app.serve(SyncServiceImpl::class.java)
        val screen = Robolectric.buildActivity(PlaylistActivity::class.java, Intent().putExtra("playlist_id", 41)).setup().get()

        // Its edit-tracks sheet's favourite songs page, built as the sheet's pager builds it (not laid out: its rows'
        // layout, loading_card, is a stub here); its first page starts loading.
        val page = AddProductSheetView(screen).apply { dispatchCreate(bundleOf("product_list_type" to "FAV_SONGS")) }
        val list = page.binding.rvProducts.adapter as BottomSheetAddProductAdapter
        // The list's load-more (as its loader row calls it) fires twice before the first page arrives, then once after.
        repeat(2) { list.onLoadMore!!.invoke() }
        idleUntil { list.items.size == 10 }
        list.onLoadMore!!.invoke()
        idleUntil { list.items.size == 20 }
        assertEquals(names, list.items.map { (it as Track).name })
    }
}
