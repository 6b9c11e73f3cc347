/*
 * Robolectric tests of downloaded media: files stored by SyncServiceImpl into MediaFileCache,
 * listed by MyDownloadsActivity and ProductListActivity, removed through a track's options sheet,
 * opened while offline, and played by MusicPlayerServiceImpl's ExoPlayers from their stored URIs.
 * signInToDownload writes rights and this device onto user 1 on the server before signing in.
 * downloadAlbumFromItsScreen then taps album 11's download control and waits for the cache and the
 * sync service to settle. The player tests register SessionRelay classes as shadows and follow the
 * media session's controller before the start. The last test writes encrypted bytes and reads them
 * back through CachedFileDataSource from a seek offset.
 */
package com.galraro.presentation.mydownloads.view

import backend.start
import backend.serve
import backend.nextStarted
import backend.texts
import backend.idleUntil
import backend.signIn
import backend.connectNetwork
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.device.info.DeviceInfo
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.model.OptionType
import app.library.queries.RealmCache
import app.tracklist.TrackListAdapter2
import com.galraro.R
import com.galraro.data.track.model.Track
import com.galraro.presentation.productlist.view.ProductListActivity
import org.robolectric.shadows.ShadowDialog
import app.storage2.MediaFileCache
import app.mydownloads2.LoadDownloadsCoroutine
import kotlinx.coroutines.runBlocking
import app.stream.CachedFileDataSource
import backend.BackendApplication
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.player.view.SessionRelay
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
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
import java.net.HttpURLConnection
import java.net.URL

/** An album downloaded from its screen is listed under my downloads, and its track plays from the stored file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class, shadows = [SessionRelay::class, SessionRelay.Controller::class])
class MyDownloadsActivityTest {
    /**
     * A getter, so each access reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()


    /** The demo account as the backend holds it for these tests: it may download and play albums ([rights] too), and knows this device, on Wi-Fi. */
    private fun signInToDownload(vararg rights: String) {
        // The account is changed on the server before signIn, so the profile the sign-in fetches
        // already carries these rights and devices.
        val account = URL(app.server.baseUrl() + "users/1").openConnection() as HttpURLConnection
        account.requestMethod = "PUT"
        account.doOutput = true
        // Rights always hold CatalogueSync and AlbumShuffle plus any extras; for example,
        // signInToDownload("CatalogueOffline") sends
        // ["CatalogueSync","AlbumShuffle","CatalogueOffline"]. The single device's UniqueId comes
        // from DeviceInfo(app), so the server lists this device.
        account.outputStream.write(("{\"Rights\":[" + (listOf("CatalogueSync", "AlbumShuffle") + rights).joinToString(",") { "\"$it\"" } + "],\"Devices\":[{\"DeviceId\":7,\"DisplayName\":\"Phone\",\"LastSeen\":\"2026-01-01T00:00:00\",\"UniqueId\":\"" +
            DeviceInfo(app).uniqueId + "\"}]}").toByteArray())
        // Reading responseCode sends the request; anything but 200 stops the test before sign-in.
        assertEquals(200, account.responseCode)
        app.signIn("demo", "demo")
        app.connectNetwork(wifi = true)
    }

    /** Album 11 ("First Light") downloaded from its screen's download button, once the sync service has stored its files. */
    private fun downloadAlbumFromItsScreen(sync: SyncServiceImpl): AlbumActivity {
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        // At least two adapter items must be present before the tap, so the download starts from a
        // loaded album.
        idleUntil { album.binding.trackList.adapter!!.itemCount >= 2 }
        (album.binding.downloadState.container as View).performClick()
        val stored = (app as TunedApplication).applicationComponent.pageProvider.get() as MediaFileCache
        // Both conditions are needed: a URI for media id 32 alone could appear while the sync
        // manager is still working on the album.
        idleUntil { stored.findMediaUri(32) != null && !sync.productSyncManager.syncing }
        return album
    }

    @Test
    fun downloadedTrackIsRemovedFromTheDeviceThroughItsOptions() {
        signInToDownload()
        val component = (app as TunedApplication).applicationComponent
        // The start runs before the sync service is served, and every test that downloads keeps
        // this order.
        app.start()
        val sync = app.serve(SyncServiceImpl::class.java)
        val stored = component.pageProvider.get() as MediaFileCache

        // The album's two tracks, stored and downloaded as songs (as the player's download stores them).
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        // The wait below re-reads these items until two Track rows appear, which the destructuring
        // on the next line needs.
        val rows = (album.binding.trackList.adapter as TrackListAdapter2).items
        idleUntil({ album.window.decorView }) { rows.filterIsInstance<Track>().size == 2 }
        val (track, other) = rows.filterIsInstance<Track>()
        // Each song is cached, synced and waited on before the next begins, so two syncs never
        // overlap.
        for (song in listOf(track, other)) {
            (component.dbProvider.get() as RealmCache).cacheTrack(song).blockingGet()
            sync.syncSong(song.id)
            idleUntil { stored.findMediaUri(song.id) != null && !sync.productSyncManager.syncing }
        }

        // My downloads' songs, as its section opens them: the track's options remove its download.
        val songs = Intent(app, ProductListActivity::class.java).putExtra("product_list_type", "MY_DOWNLOADS_SONGS")
            .putExtra("activity_name", app.getString(R.string.section_songs_header))
        // The extras product_list_type "MY_DOWNLOADS_SONGS" and the section's header title open
        // the list as My downloads' songs.
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, songs).setup().get()
        val list = screen.binding.recyclerView
        // The row is found by its texts rather than its position; first throws when no visible row
        // shows the title.
        idleUntil({ screen.window.decorView }) { track.getProductTitle(app) in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { track.getProductTitle(app) in texts(it) }.performLongClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetProductPicker }
        // The sheet finds the track on the device and offers to remove it.
        val options = (ShadowDialog.getLatestDialog() as BottomSheetProductPicker).binding.optionsList
        val items = options.adapter as BottomSheetOptionsAdapter
        // The sheet adds its options only after it checks the device, so the wait is for
        // REMOVE_DOWNLOAD specifically.
        idleUntil({ options }) { OptionType.REMOVE_DOWNLOAD in items.items }
        assertTrue(items.items.toString(), OptionType.REMOVE_DOWNLOAD in items.items)
        // The option is tapped through its view holder at the option's index in the adapter's
        // items.
        options.findViewHolderForAdapterPosition(items.items.indexOf(OptionType.REMOVE_DOWNLOAD))!!.itemView.performClick()
        // The wait needs both the file gone from the cache and the title gone from the list, so
        // removal is checked in storage and on screen.
        idleUntil({ screen.window.decorView }) { stored.findMediaUri(track.id) == null && track.getProductTitle(app) !in texts(list) }
        assertEquals(null, stored.findMediaUri(track.id))
        assertEquals("Removed from your downloads", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The other download keeps its file (the device here reports no free space: any pruning would take it).
        assertTrue(stored.findMediaUri(other.id) != null && other.getProductTitle(app) in texts(list))
    }

    @Test
    fun albumsHeaderListsTheDownloadedAlbumAndItPlaysFromItsFiles() {
        signInToDownload()
        val component = (app as TunedApplication).applicationComponent
        // The controller is followed before the start and before any tap, so playback commands go
        // through SessionRelay.
        SessionRelay.follow(component.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.start()
        val sync = app.serve(SyncServiceImpl::class.java)
        downloadAlbumFromItsScreen(sync)
        val stored = component.pageProvider.get() as MediaFileCache

        // The Albums header opens the list of downloaded albums: the album, once.
        val downloads = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup().get()
        // The albums list must be filled before the header is tapped.
        idleUntil { downloads.binding.albumsList.adapter!!.itemCount > 0 }
        downloads.binding.albumsHeader.performClick()
        // nextStarted takes the intent the header click started, and the product list is built
        // from it.
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, app.nextStarted()).setup().get()
        val list = screen.binding.recyclerView
        idleUntil({ screen.window.decorView }) { "First Light" in texts(list) }
        // Filtering to exact matches shows the album appears once, not twice.
        assertEquals(listOf("First Light"), texts(list).filter { it == "First Light" })
        assertEquals(false, screen.binding.emptyView.isShown)

        // Tapped, the album plays from its stored files.
        val player = app.serve(MusicPlayerServiceImpl::class.java)
        val loaded = mutableListOf<String>()
        // One listener per track player records each item's URI on transition; they are added
        // before the tap so the first load is caught.
        player.trackPlayers.forEach {
            it.exoPlayer.addListener(object : com.google.android.exoplayer2.Player.Listener {
                override fun onMediaItemTransition(item: com.google.android.exoplayer2.MediaItem?, reason: Int) {
                    // Items without playback properties record nothing.
                    item?.playbackProperties?.let { loaded += it.uri.toString() }
                }
            })
        }
        // Child 0 is the album row, since the list was just shown to hold it once.
        list.getChildAt(0).performClick()
        idleUntil { loaded.isNotEmpty() }
        // The first URI loaded must equal the cache's URI for media id 31, so the track plays from
        // the stored file.
        assertEquals(stored.findMediaUri(31), loaded.first())
    }

    @Test
    fun downloadedAlbumIsListedAndPlaysFromItsFile() {
        signInToDownload()
        val component = (app as TunedApplication).applicationComponent
        SessionRelay.follow(component.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.start()
        val sync = app.serve(SyncServiceImpl::class.java)
        val player = app.serve(MusicPlayerServiceImpl::class.java)

        // The sync service fetches the album's tracks from the stand-in and stores them.
        val album = downloadAlbumFromItsScreen(sync)
        val list = album.binding.trackList
        val stored = component.pageProvider.get() as MediaFileCache
        // The complete icon shows once the download has finished.
        assertEquals(View.VISIBLE, album.binding.downloadState.completeIcon.visibility)

        val downloads = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup().get()
        idleUntil { downloads.binding.albumsList.adapter!!.itemCount > 0 }
        val shelf = downloads.binding.albumsList
        // The shelf is measured and laid out by hand, 1080 wide and at most 1000 tall, so its rows
        // are bound before texts reads them.
        shelf.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        shelf.layout(0, 0, 1080, 1000)
        assertEquals(true, texts(shelf).contains("First Light"))

        // A 4000 height limit leaves room for every track row, so the row searched below exists as
        // a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // What the players load, in order (a one-second tone may end, and the queue move on, between two looks).
        val loaded = mutableListOf<String>()
        player.trackPlayers.forEach {
            it.exoPlayer.addListener(object : com.google.android.exoplayer2.Player.Listener {
                override fun onMediaItemTransition(item: com.google.android.exoplayer2.MediaItem?, reason: Int) {
                    item?.playbackProperties?.let { loaded += it.uri.toString() }
                }
            })
        }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Morning Call" in texts(it) }.performClick()
        // Only the first load is checked, since the queue may move on before the next look.
        idleUntil { loaded.isNotEmpty() }
        assertEquals(stored.findMediaUri(31), loaded.first())
    }

    @Test
    fun downloadedAlbumOpenedByItsIdWhileOfflineShowsItsTitleAndTracks() {
        // CatalogueOffline is granted on top of the two default rights.
        signInToDownload("CatalogueOffline")
        app.start()
        downloadAlbumFromItsScreen(app.serve(SyncServiceImpl::class.java))

        // My downloads goes offline through its own go-offline action (no view on the screen is wired to it), and the device loses its network.
        val downloads = Robolectric.buildActivity(MyDownloadsActivity::class.java).setup().get()
        idleUntil { downloads.binding.albumsList.adapter!!.itemCount > 0 }
        // runBlocking makes the call finish before the network is cut below.
        runBlocking { LoadDownloadsCoroutine(downloads, 2).invoke(this, null) }
        val network = app.getSystemService(ConnectivityManager::class.java)
        // An empty NetworkCapabilities leaves the active network with no capabilities, so the app
        // sees it as offline.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance())

        // The album, opened by its id as the app opens it, comes from the device's store.
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        val list = album.binding.trackList
        // The wait needs the title and a track both shown, so the screen has loaded from the
        // device's store.
        idleUntil({ album.window.decorView }) { album.binding.titleText.text.toString() == "First Light" && "Open Road" in texts(list) }
        assertEquals("First Light", album.binding.titleText.text.toString())
        assertTrue(texts(list).toString(), "Morning Call" in texts(list) && "Open Road" in texts(list))
    }

    /** A stored file is read from the position a seek asks for, whichever of its keys it was written under. */
    @Test
    fun storedFileReadsFromTheSeekPosition() {
        val context = RuntimeEnvironment.getApplication()
        // A Conceal Crypto with a key chain kept in shared preferences and 256-bit keys, the same
        // object passed to the data source below.
        val crypto = com.facebook.crypto.Crypto(com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain(context, com.facebook.crypto.CryptoConfig.KEY_256),
            com.facebook.android.crypto.keychain.AndroidConceal.get().nativeLibrary, com.facebook.crypto.CryptoConfig.KEY_256)
        // Byte i holds i, so any wrong offset shows up as wrong values in the comparison.
        val audio = ByteArray(100) { it.toByte() }
        for (file in listOf(java.io.File(context.filesDir, "song_41"), java.io.File(context.filesDir, "song_42"))) {
            // song_41 is encrypted under its file name and song_42 under its full path, so both
            // key forms are read back.
            val key = if (file.name == "song_41") file.name else file.path
            crypto.getCipherOutputStream(file.outputStream(), com.facebook.crypto.Entity.create(key)).use { it.write(audio) }
            val source = CachedFileDataSource(com.galraro.data.stream.model.MediaAsset(41, "file://" + file.path), crypto)
            // Position 40 with length -1 reads to the end, so open reports 100 - 40 = 60 bytes.
            assertEquals(60L, source.open(com.google.android.exoplayer2.upstream.DataSpec(android.net.Uri.fromFile(file), 40, -1)))
            val read = ByteArray(60)
            // All 60 remaining bytes come back in one read.
            assertEquals(60, source.read(read, 0, 60))
            // The bytes read must equal the original 40 to 100, proving the seek skipped the first
            // 40.
            assertTrue(audio.copyOfRange(40, 100).contentEquals(read))
            // Each source is closed before the next file is written.
            source.close()
        }
    }
}
