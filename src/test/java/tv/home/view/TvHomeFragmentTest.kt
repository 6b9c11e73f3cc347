/*
 * A single Robolectric test signs in, builds HomeActivity and takes the RecyclerView of its single
 * TvHomeFragment. It waits for at least two pages, lays the list out at 1920×1080 so the tiles are
 * bound as children, then checks that their texts hold a track name and an artist name.
 */
package tv.home.view

import android.view.View
import app.browse.HomeActivity
import app.landing.PageAdapter
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The TV home, opened by a signed-in user through its host screen HomeActivity, shows the tiles of the stand-in's TV home carousel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TvHomeFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun tvHomeShowsTheCarouselTiles() {
        app.signIn("demo", "demo")

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = (activity.supportFragmentManager.fragments.single() as TvHomeFragment).binding.recyclerView
        // Polls for up to 5000 ms.
        idleUntil(5000) { (list.adapter as PageAdapter).pages.size >= 2 }
        // The RecyclerView creates no child views until it is measured and laid out, so texts()
        // would find nothing without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1920, 1080)
        assertEquals(true, texts(list).containsAll(listOf("Low Tide", "The Harbour Trio")))
    }
}
