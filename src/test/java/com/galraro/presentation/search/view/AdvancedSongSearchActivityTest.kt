/*
 * Chains three screens, each built from the intent the one before it started. The search screen's
 * button starts the advanced form, and the form's search starts the results screen. The results
 * are checked for the tracks the minimum BPM keeps and drops. Selection mode is then entered and
 * one song is selected.
 */
package com.galraro.presentation.search.view

import app.binding.SongBinding2
import app.search.ui.NumberRangeAdapter
import app.search.ui.ResultViewHolder
import app.search.ui.SearchResultsAdapter
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The advanced song search as the search screen's button opens it: a minimum BPM lists the stand-in's faster tracks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AdvancedSongSearchActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After fun stop() = app.server.stop()

    @Test
    fun aMinimumBpmListsTheTracksAtOrAboveIt() {
        app.signIn("demo", "demo")
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The button must be shown before its click is meaningful.
        assertTrue(search.binding.podcasts.isShown)
        search.binding.podcasts.performClick()
        idleUntil { shadowOf(search).peekNextStartedActivity() != null }
        val form = Robolectric.buildActivity(AdvancedSongSearchActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()

        // The BPM "from" list's row for 90, tapped; then the search.
        idleUntil({ form.window.decorView }) { texts(form.binding.rvBpmFrom).contains("90") }
        // Position 5 is taken to hold 90; the wait on getSelectedValue below confirms that the
        // tapped row is 90.
        form.binding.rvBpmFrom.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idleUntil { (form.binding.rvBpmFrom.adapter as NumberRangeAdapter).getSelectedValue() == 90 }
        form.binding.searchFromAround.performClick()
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }

        val results = Robolectric.buildActivity(AdvancedSearchResultsActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        var shown = emptyList<String>()
        // shown is refreshed inside the predicate, so the asserts use the last snapshot the wait
        // saw.
        idleUntil({ results.window.decorView }) { shown = texts(results.binding.recyclerList); "Open Road" in shown }
        assertTrue(shown.toString(), shown.containsAll(listOf("Morning Call", "Open Road")))
        // This track must be dropped by the minimum.
        assertTrue(shown.toString(), "Harbour Lights" !in shown)

        // The subtitle's tap starts selection mode: each song shows its add icon, and a tapped one its selected icon.
        results.binding.subtitleText.performClick()
        idleUntil { (results.binding.recyclerList.adapter as SearchResultsAdapter).selectionMode }
        // The casts fail with an exception if the position has no laid-out holder or does not hold
        // a song row.
        fun song(position: Int) = (results.binding.recyclerList.findViewHolderForAdapterPosition(position) as ResultViewHolder).binding as SongBinding2
        idleUntil({ results.window.decorView }) { song(0).addIcon.isShown }
        song(0).root.performClick()
        idleUntil({ results.window.decorView }) { song(0).selectedIcon.isShown }
        // Only the tapped row swaps its icons, while row 1 still shows its add icon.
        assertTrue(song(0).selectedIcon.isShown && !song(0).addIcon.isShown && song(1).addIcon.isShown)
    }
}
