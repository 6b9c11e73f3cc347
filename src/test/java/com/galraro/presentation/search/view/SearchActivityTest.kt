package com.galraro.presentation.search.view

import backend.start
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dranera.DispatchingCallback
import backend.BackendApplication
import com.galraro.R
import com.galraro.data.search.model.SearchCategory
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

/** The search screen as the bottom bar opens it: a typed word lists the stand-in's matches by category. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class SearchActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun texts(list: View): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 6000)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        return texts
    }

    private fun typeAndWait(activity: SearchActivity, word: String, done: () -> Boolean) {
        activity.binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText(word)
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A new device's first start: the app registers the device and signs in as its own user. */
    private fun signIn() {
        app.start()
    }

    private fun open(): SearchActivity {
        signIn()
        return Robolectric.buildActivity(SearchActivity::class.java, Intent()).setup().get()
    }

    @Test
    fun aTypedWordListsMatchingArtistsAlbumsAndTracks() {
        val activity = open()
        typeAndWait(activity, "light") { activity.presenter.results != null && activity.binding.resultsList.isShown }
        val shown = texts(activity.binding.resultsList)
        assertTrue(shown.toString(), shown.containsAll(listOf("Lightship", "First Light", "Harbour Lights")))
    }

    @Test
    fun stationUserPodcastAndAudiobookHitsAreListed() {
        val activity = open()
        for ((word, hit) in listOf("mix" to "Harbour Mix", "editors" to "Editors", "quiet" to "Quiet Hour", "tales" to "Harbour Tales")) {
            typeAndWait(activity, word) { hit in texts(activity.binding.resultsList) }
            assertTrue(texts(activity.binding.resultsList).toString(), hit in texts(activity.binding.resultsList))
        }
    }

    @Test
    fun aWordWithNoMatchShowsTheEmptyState() {
        val activity = open()
        typeAndWait(activity, "zzqx") { activity.binding.emptyState.visibility == View.VISIBLE && activity.presenter.results != null }
        assertEquals(View.VISIBLE, activity.binding.emptyState.visibility)
        assertEquals(View.GONE, activity.binding.resultsList.visibility)
        assertEquals(activity.getString(R.string.no_results_found), activity.binding.tvResultEmpty.text.toString())
    }

    @Test
    fun aCategoryScreenListsThatCategorysResults() {
        signIn()
        // The extras as the search screen's heading tap builds them for the category screen.
        val intent = Intent().also { DispatchingCallback(8, "harbour", SearchCategory.ARTISTS).invoke(it) }
        val category = Robolectric.buildActivity(SearchCategoryActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 8000
        var shown = emptyList<String>()
        while ("The Harbour Trio" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shown = texts(category.window.decorView)
        }
        assertTrue(shown.toString(), "The Harbour Trio" in shown)
        assertTrue(shown.toString(), "Harbour Lights" !in shown)
    }
}
