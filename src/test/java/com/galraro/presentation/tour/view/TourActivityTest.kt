package com.galraro.presentation.tour.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tour.ui.StatusView
import backend.BackendApplication
import backend.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tour as the landing screen opens it (no reward): its four pages are shown in the pager, skip goes to the last one,
 * whose button closes the tour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TourActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun tourShowsItsPagesAndClosesFromTheLast() {
        val tour = Robolectric.buildActivity(TourActivity::class.java, Intent(app, TourActivity::class.java)).setup().get()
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
