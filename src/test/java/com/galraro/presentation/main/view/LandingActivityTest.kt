package com.galraro.presentation.main.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.device.info.DeviceInfo
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.landing.PageAdapter
import app.library.queries.RealmCache
import com.galraro.data.album.AlbumApi
import backend.idleUntil
import backend.serve
import backend.start
import ads.LoadingDialog
import com.galraro.service.sync.SyncServiceImpl
import org.junit.Assert.assertFalse
import io.reactivex.schedulers.Schedulers
import backend.retrofit
import backend.BackendApplication
import backend.signIn
import backend.nextStarted
import com.galraro.presentation.album.view.AlbumActivity
import app.galsalin.AppConfig
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.R
import com.galraro.presentation.search.view.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The landing screen, opened as a sign-in opens it, shows its tabs and the stand-in's home carousel, whose tile opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class LandingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /**
     * A new device's first start (the launcher's splash signs the device in as its own user): the landing's terms notice
     * closes from its button, and the home carousel's tile opens its album, which lists its tracks.
     */
    @Test
    fun firstStartsCarouselTileOpensItsAlbumWithItsTracks() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java, app.start()).setup().get()
        val root = activity.window.decorView
        fun carousel() = (activity.viewPagerAdapter.viewAt(0) as? HomeView)?.let { it.binding.pager.adapter as PageAdapter }?.pages
        var notice: LoadingDialog? = null
        val end = System.currentTimeMillis() + 8000
        // Until the carousel is filled, its slots may be empty (null).
        while ((notice == null || carousel().isNullOrEmpty() || null in carousel()!!) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The start's notice (the terms to read) is closed from its button, as a user closes it.
            (ShadowDialog.getLatestDialog() as? LoadingDialog)?.takeIf { it.isShowing }?.let { notice = it; it.findViewById<View>(R.id.button).performClick() }
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2200)
            Thread.sleep(20)
        }
        assertFalse(notice!!.isShowing)
        // The landing's tabs, and the home page's carousel with the stand-in's carousel item.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf(app.getString(R.string.principle_home))))
        assertEquals(listOf("Low Tide"), carousel()!!.map { it!!.title.single().value })

        // A tapped tile opens its album by the tile's link (past the tour, which the first start opens too).
        val pager = (activity.viewPagerAdapter.viewAt(0) as HomeView).binding.pager
        pager.findViewHolderForAdapterPosition(carousel()!!.indexOfFirst { it != null })!!.itemView.performClick()
        var opened: Intent? = null
        idleUntil { opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AlbumActivity::class.java.name }; opened != null }
        assertEquals(12, opened!!.getIntExtra("album_id", 0))
        app.serve(SyncServiceImpl::class.java)
        val album = Robolectric.buildActivity(AlbumActivity::class.java, opened).setup().get()
        idleUntil({ album.window.decorView }) { "Harbour Lights" in backend.texts(album.binding.trackList) }
        assertTrue(backend.texts(album.binding.trackList).toString(), "Harbour Lights" in backend.texts(album.binding.trackList))
    }

    /** Search opens from the landing's search bar only: a tap on the pages' area below it opens nothing. */
    @Test
    fun searchOpensFromItsBarOnly() {
        app.signIn("demo", "demo")
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val root = activity.window.decorView
        backend.idleUntil({ root }) { activity.viewpager.height > 0 && activity.searchView.height > 0 }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        // A touch in the middle of the part of [view] that the window shows.
        fun tap(view: View) {
            val shown = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        tap(activity.viewpager)
        assertNull(shadowOf(activity).nextStartedActivity)
        tap(activity.searchView)
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun secondaryTabsOpenMyPlaylistsAndMyDownloads() {
        app.signIn("demo", "demo")
        val graph = (app as TunedApplication).applicationComponent
        // The home-tabs landing (config_use_home_tabs, off in the shipped config), whose secondary row follows the home tabs.
        AppConfig::class.java.getDeclaredField("useHomeTabs").apply { isAccessible = true }.setBoolean(graph.appConfig, true)
        val activity = Robolectric.buildActivity(LandingActivity::class.java, Intent(app, LandingActivity::class.java)).setup().get()
        val tabs = activity.secondaryTabs
        shadowOf(app).clearNextStartedActivities()

        // The library tab opens My playlists, the second My downloads; each hands the selection back to the hidden first tab.
        tabs.getTabAt(1)!!.select()
        assertEquals("MY_PLAYLISTS", app.nextStarted().getStringExtra("product_list_type"))
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(2)!!.select()
        assertEquals(MyDownloadsActivity::class.java.name, app.nextStarted().component!!.className)
        assertEquals(0, tabs.selectedTabPosition)
    }

    /**
     * The start-up loads: a downloaded album the catalogue no longer holds leaves My music's downloads (the one it
     * holds stays), the user profile is fetched again, and every load ends without an error.
     */
    @Test
    fun startUpLoadsRunAndFillWhatTheyKeep() {
        app.signIn("demo", "demo")
        val store = RealmCache(app)
        val album = app.server.retrofit().create(AlbumApi::class.java).getAlbum(11).blockingGet()
        store.cacheAlbums(listOf(album, album.copy(id = 99))).blockingGet()
        store.saveProduct(11, "album", listOf(111), 1L).blockingGet()
        store.saveProduct(99, "album", listOf(991), 1L).blockingGet()
        val account = java.net.URL(app.server.baseUrl() + "users/1").openConnection() as java.net.HttpURLConnection
        account.requestMethod = "PUT"
        account.doOutput = true
        account.outputStream.write("{\"DisplayName\":\"Demo Renamed\"}".toByteArray())
        check(account.responseCode == 200)

        val activity = Robolectric.buildActivity(LandingActivity::class.java, Intent(app, LandingActivity::class.java)).setup().get()
        idleUntil({ activity.window.decorView }) { store.getByType("album").blockingGet().map { it.productId } == listOf(11) }
        idleUntil({ activity.window.decorView }) { activity.presenter.loader.userRepository.currentUser?.displayName == "Demo Renamed" }
        assertEquals(listOf(11), store.getByType("album").blockingGet().map { it.productId })
        assertEquals("Demo Renamed", activity.presenter.loader.userRepository.currentUser?.displayName)
        val loader = activity.presenter.loader
        val loads = listOf(loader::loadLibrary, loader::loadAlbums, loader::loadStations, loader::loadPlaylists, loader::loadPodcasts,
            loader::loadAudiobooks, loader::loadPodcastDetails, loader::loadUserProfile, loader::registerDevice)
            .map { it().subscribeOn(Schedulers.io()).test() }
        idleUntil { loads.all { it.valueCount() + it.errorCount() > 0 } }
        loads.forEach { it.assertNoErrors().assertValueCount(1) }
    }
}
