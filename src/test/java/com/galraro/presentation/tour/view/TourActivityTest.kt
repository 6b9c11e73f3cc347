package com.galraro.presentation.tour.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tour.ui.StatusView
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.presentation.main.view.LandingActivity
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

/**
 * The tour, which the landing screen opens on the app's first start (no reward): its four pages are shown in the pager,
 * skip goes to the last one, whose button closes the tour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TourActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun tourShowsItsPagesAndClosesFromTheLast() {
        app.signIn("demo", "demo")
        Robolectric.buildActivity(LandingActivity::class.java, Intent(app, LandingActivity::class.java)).setup()
        var opened: Intent? = null
        // The landing's permission prompt goes to the system; on the app's first start the next screen is the tour.
        idleUntil { shadowOf(app).nextStartedActivity?.let { if (it.component != null) opened = it }; opened != null }
        assertEquals(TourActivity::class.java.name, opened!!.component!!.className)
        val tour = Robolectric.buildActivity(TourActivity::class.java, opened).setup().get()
        val pager = tour.binding.descriptionsContainer
        fun pages(under: View = pager): List<StatusView> = when (under) {
            is StatusView -> listOf(under)
            is ViewGroup -> (0 until under.childCount).flatMap { pages(under.getChildAt(it)) }
            else -> emptyList()
        }
        idleUntil({ tour.window.decorView }) { pages().size == 4 }
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(4, pages().size)
        assertEquals(View.VISIBLE, tour.binding.btnSkip.visibility)

        tour.binding.btnSkip.performClick()
        idleUntil({ tour.window.decorView }) { pager.currentItem == 3 }
        assertEquals(3, pager.currentItem)
        // Only the last page shows its button (is_end), and it closes the tour.
        val last = pages((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView).single()
        assertEquals(listOf(last), pages().filter { it.binding.button.visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, last.binding.button.visibility)
        last.binding.button.performClick()
        idleUntil { tour.isFinishing }
        assertTrue(tour.isFinishing)
    }
}
