package app.landing

import android.view.View
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.find
import backend.idleUntil
import backend.nextStarted
import backend.serve
import backend.signIn
import backend.texts
import androidx.recyclerview.widget.RecyclerView
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.R
import com.galraro.data.authentication.AuthRepository
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * My music, the landing's second tab: the user's playlists, liked songs, saved albums and followed artists with their
 * counts, and the downloads; each row opens its list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MyMusicTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /** Adds an item to the signed-in user's collection on the stand-in ([path] as the app's collection calls name it),
     *  or, with [body], POSTs it there as the app's own call does. */
    private fun save(path: String, body: String? = null) {
        val token = (app.applicationComponent.authProvider.get() as AuthRepository).getToken()!!.accessToken
        val put = URL(app.server.baseUrl() + path).openConnection() as HttpURLConnection
        put.requestMethod = if (body == null) "PUT" else "POST"
        put.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) put.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        check(put.responseCode == 200)
    }

    @Test
    fun myMusicListsTheUsersCollectionsAndEachRowOpensItsList() {
        app.signIn("demo", "demo")
        DeviceInfo(app).markFirstLaunchDone() // past the first start, whose tour opens first
        listOf("collection/playlists/41", "collection/tracks/31", "collection/tracks/33", "collection/releases/21",
            "collection/followedartists/1").forEach(::save)

        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val root = activity.window.decorView
        activity.tabs.getTabAt(1)!!.select()
        val page = { find(root, MyMusicView::class.java) }
        fun count(row: Int) = page()?.findViewById<View>(row)?.let { (it as android.view.ViewGroup).getChildAt(1) as android.widget.TextView }
            ?.takeIf { it.isShown }?.text?.toString()
        val rows = listOf(R.id.my_music_playlists, R.id.my_music_tracks, R.id.my_music_albums, R.id.my_music_artists)
        idleUntil({ root }) { rows.all { count(it) != null } }
        assertEquals(listOf("1", "2", "1", "1"), rows.map { count(it) })

        // Each row opens its list: the user's playlists, liked songs, saved albums and followed artists, then the downloads.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val lists = (rows + R.id.my_music_downloads).map { row ->
            page()!!.findViewById<View>(row).performClick()
            app.nextStarted().let { it.getStringExtra("product_list_type") ?: it.component!!.className }
        }
        assertEquals(listOf("MY_PLAYLISTS", "FAV_SONGS", "FAV_ALBUMS", "FOLLOWED_ARTISTS", MyDownloadsActivity::class.java.name), lists)
    }

    /** Two saved albums and a playlist the app created (the stand-in's releases and new playlists lack some fields). */
    @Test
    fun albumsAndPlaylistsOpenTheirListsByTouchAndAPlaylistOpensItsScreen() {
        app.signIn("demo", "demo")
        DeviceInfo(app).markFirstLaunchDone()
        listOf("collection/releases/21", "collection/releases/22").forEach(::save)
        save("playlists", """{"Name": [{"Language": "en", "Value": "Road Trip"}], "IsPublic": true}""") // as the app creates one
        app.serve(SyncServiceImpl::class.java)
        app.serve(MusicPlayerServiceImpl::class.java) // the lists bind the music service

        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val root = activity.window.decorView
        val page = { find(root, MyMusicView::class.java) }
        activity.tabs.getTabAt(1)!!.view.performClick()
        fun count(row: Int) = (page()?.findViewById<android.view.ViewGroup>(row)?.getChildAt(1) as? android.widget.TextView)
            ?.takeIf { it.isShown }?.text?.toString()
        idleUntil({ root }) { count(R.id.my_music_albums) != null && count(R.id.my_music_playlists) != null }
        assertEquals(listOf("2", "2"), listOf(count(R.id.my_music_albums), count(R.id.my_music_playlists)))

        // Albums lists both saved albums; Playlists lists the user's own, and a tapped one opens its screen.
        while (shadowOf(app).nextStartedActivity != null) Unit
        fun open(row: Int, vararg titles: String): RecyclerView {
            page()!!.findViewById<View>(row).performClick()
            val list = Robolectric.buildActivity(ProductListActivity::class.java, app.nextStarted()).setup().get().binding.recyclerView
            idleUntil({ list.rootView }) { titles.all { it in texts(list) } }
            assertTrue(texts(list).toString(), titles.all { it in texts(list) })
            return list
        }
        open(R.id.my_music_albums, "First Light", "Low Tide")
        val playlists = open(R.id.my_music_playlists, "Easy Start", "Road Trip")
        (0 until playlists.childCount).map { playlists.getChildAt(it) }.first { "Road Trip" in texts(it) }.performClick()
        assertEquals(PlaylistActivity::class.java.name, app.nextStarted().component!!.className)
    }
}
