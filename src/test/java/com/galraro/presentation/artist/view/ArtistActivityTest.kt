package com.galraro.presentation.artist.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.device.info.DeviceInfo
import backend.BackendApplication
import com.galraro.R
import com.galraro.application.TunedApplication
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
import org.robolectric.shadows.ShadowToast

/** The artist screen, opened by id as a search result opens it: the artist's name and works, and its follow action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ArtistActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(root: View): List<String> {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return texts
    }

    /** The device is online, as a user's phone is (Robolectric's active network has no capabilities of its own). */
    private fun online() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @Test
    fun artistShowsItsNameAndWorksAndFollows() {
        online()
        val users = (app as TunedApplication).applicationComponent.userRepository
        users.updateUser(users.registerDevice(DeviceInfo(app).getDevice()).blockingGet())
        users.fetchUserSettings().blockingGet()
        // As Android does when the overview binds the app's download service: the service starts and hands its binder.
        val sync = Intent(app, SyncServiceImpl::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sync, sync.component,
            Robolectric.buildService(SyncServiceImpl::class.java, sync).create().get().onBind(sync))
        val activity = Robolectric.buildActivity(ArtistActivity::class.java, Intent().putExtra("artist_id", 1)).setup().get()
        var shown = emptyList<String>()
        waitFor {
            shown = texts(activity.window.decorView)
            shown.containsAll(listOf("First Light", "Morning Call"))
        }
        assertEquals("Nova Lane", activity.binding.collapsedTitle.text.toString())
        run {
            val pages = activity.binding.viewPager.adapter as app.ui2.ViewPagerAdapter
            val page = pages.viewAt(0) as? app.artist.ArtistOverviewView
            println("DIAG page=" + page + " holders=" + pages.holders.keys + " count=" + pages.itemCount)
            if (page != null) {
                val pp = page.presenter
                println("DIAG artist=" + pp.artist + " tracks=" + pp.tracks + " albums=" + pp.albums + " topSrc=" + pp.topTracksSource + " albSrc=" + pp.albumsSource)
                println("DIAG topAdapter=" + page.binding.topTracksList.adapter?.itemCount + " prod=" + page.binding.productList.adapter?.itemCount)
                try { println("DIAG pop=" + pp.facade.loadPopularTracks(1).blockingGet()) } catch (e: Throwable) { e.printStackTrace(System.out) }
            }
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("First Light", "Morning Call")))

        shadowOf(activity).clickMenuItem(R.id.menu_favorite)
        waitFor { activity.presenter.followSource == null }
        assertEquals(true, activity.favorite)
        assertEquals(activity.getString(R.string.follow_toast_format, activity.getString(R.string.lib_collection)),
            ShadowToast.getTextOfLatestToast())
        assertEquals(true, activity.presenter.facade.artistRepository.isFollowingArtist(1).blockingGet())
    }
}
