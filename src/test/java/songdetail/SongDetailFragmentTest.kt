/*
 * Robolectric tests on the TV home, run on BackendApplication with a signed-in demo user.
 * tvHomeTileOpens builds HomeActivity, lays out its row list, taps the tile whose texts hold a
 * title, and returns the intent that the tap started. Each test then builds that screen from the
 * intent and waits until it has loaded its item. The song test also serves the music service and
 * follows the app's media session first, so pressing Play can be checked through the service's
 * metadata.
 */
package songdetail

import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.TextView
import app.browse.HomeActivity
import app.landing.PageAdapter
import backend.BackendApplication
import backend.idleUntil
import backend.nextStarted
import backend.serve
import backend.signIn
import backend.texts
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.player.view.SessionRelay
import com.galraro.service.music.MusicPlayerServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.home.view.TvHomeFragment
import videodetail.VideoDetailFragment

/** A song tile on the TV home opens the song's detail screen, whose Play plays the song through the music service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class, shadows = [SessionRelay::class, SessionRelay.Controller::class])
class SongDetailFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    /**
     * Stops the test's backend after each test.
     */
    @After
    fun stop() = app.server.stop()

    @Test
    fun songTileOpensItsDetailAndPlaysIt() {
        // The relay follows the application's own media session controller and is set up before
        // sign-in and playback.
        SessionRelay.follow((app as TunedApplication).applicationComponent.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.signIn("demo", "demo")
        val music = app.serve(MusicPlayerServiceImpl::class.java)
        val opened = tvHomeTileOpens("Morning Call")
        // The started intent's component names the detail class, which the next line builds as an
        // activity.
        assertEquals(SongDetailFragment::class.java.name, opened.component?.className)

        val detail = Robolectric.buildActivity(SongDetailFragment::class.java, opened).setup().get()
        // The track is loaded asynchronously, so the test idles until the detail screen holds it.
        idleUntil({ detail.window.decorView }) { detail.track != null }
        assertEquals(listOf("Morning Call", "Nova Lane"), listOf(R.id.song_detail_title, R.id.song_detail_artist).map { detail.findViewById<TextView>(it).text.toString() })
        detail.findViewById<View>(R.id.song_detail_play).performClick()
        val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
        // Playback reaches the music service asynchronously, so the title is polled instead of
        // read at once.
        idleUntil { title() == "Morning Call" }
        assertEquals("Morning Call", title())
    }

    @Test
    fun videoTileOpensTheVideoDetail() {
        app.signIn("demo", "demo")
        val opened = tvHomeTileOpens("Open Road")
        assertEquals(VideoDetailFragment::class.java.name, opened.component?.className)
        val detail = Robolectric.buildActivity(VideoDetailFragment::class.java, opened).setup().get()
        idleUntil({ detail.window.decorView }) { detail.video != null }
        // The tile titled "Open Road" opens the detail of id 32.
        assertEquals(32, detail.video!!.id)
    }

    /** Shows the TV home and taps the tile titled [title]; gives the screen it starts. */
    private fun tvHomeTileOpens(title: String): Intent {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = (home.supportFragmentManager.fragments.single() as TvHomeFragment).binding.recyclerView
        // Waits up to 5000 ms until the adapter holds at least four pages.
        idleUntil(5000) { (list.adapter as PageAdapter).pages.size >= 4 }
        // A 3840-wide exact measure and a layout make the RecyclerView create and bind the tiles,
        // so each is a child that texts() can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(3840, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 3840, 1080)
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }.performClick()
        // Gives the intent of the activity that the tap started.
        return app.nextStarted()
    }
}
