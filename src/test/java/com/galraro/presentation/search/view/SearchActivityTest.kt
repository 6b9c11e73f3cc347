/*
 * Robolectric tests that drive the search screen and its category screen against the
 * BackendApplication's server. Each test signs in, builds the activity through its full lifecycle
 * and types a word into the search view's own text field. It then pumps the main looper until a
 * condition holds, and asserts on the texts a user would see. texts lays a view tree out at a
 * fixed size before reading it, and typeAndWait is the shared wait loop. The long-press test goes
 * on from a song hit into its options sheet and then to the album screen.
 */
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
import backend.idleUntil
import backend.nextStarted
import backend.signIn
import backend.serve
import com.galraro.service.sync.SyncServiceImpl
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.model.OptionType
import com.galraro.presentation.album.view.AlbumActivity
import org.robolectric.shadows.ShadowDialog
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
    /**
     * Read on every access, so each test sees the application Robolectric created for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    /**
     * JUnit runs this after every test, even a failed one, so the server never outlives its test.
     */
    @After
    fun stop() = app.server.stop()

    /**
     * The list only has child rows once it has been measured and laid out, so the tree is laid out
     * 1080 wide and at most 6000 high before it is walked.
     */
    private fun texts(list: View): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 6000)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Only the TextView's own visibility is checked, not its parents'. Subclasses such as
            // buttons and edit fields count as well.
            if (v is TextView && v.visibility == View.VISIBLE) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        return texts
    }

    /**
     * Setting the text on the SearchView's inner EditText starts the query just as typing would.
     * The loop then idles the main looper and sleeps 20 ms at a time, so background results can
     * post back, until done() holds or 8 seconds pass. A timeout returns quietly and leaves the
     * failure to the caller's assertion.
     */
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

    /**
     * setup() takes the activity through create, start and resume, so it is visible before the
     * test types anything.
     */
    private fun open(): SearchActivity {
        signIn()
        return Robolectric.buildActivity(SearchActivity::class.java, Intent()).setup().get()
    }

    @Test
    fun aTypedWordListsMatchingArtistsAlbumsAndTracks() {
        val activity = open()
        // Both checks are needed: results must exist and the list must actually be on screen.
        typeAndWait(activity, "light") { activity.presenter.results != null && activity.binding.resultsList.isShown }
        val shown = texts(activity.binding.resultsList)
        // containsAll lets other hits appear as well, and the failure message prints everything
        // that was shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("Lightship", "First Light", "Harbour Lights")))
    }

    @Test
    fun stationUserPodcastAndAudiobookHitsAreListed() {
        val activity = open()
        // Each pair is a typed word and a title expected among its hits. Every word replaces the
        // previous query on the same screen.
        for ((word, hit) in listOf("mix" to "Harbour Mix", "editors" to "Editors", "quiet" to "Quiet Hour", "tales" to "Harbour Tales")) {
            typeAndWait(activity, word) { hit in texts(activity.binding.resultsList) }
            // The texts are read again here, because the wait may have ended by timeout rather
            // than by a match.
            assertTrue(texts(activity.binding.resultsList).toString(), hit in texts(activity.binding.resultsList))
        }
    }

    @Test
    fun aWordWithNoMatchShowsTheEmptyState() {
        val activity = open()
        // Requiring results as well as the empty state means only a finished search with no hits
        // satisfies the wait, not the state the screen starts in.
        typeAndWait(activity, "zzqx") { activity.binding.emptyState.visibility == View.VISIBLE && activity.presenter.results != null }
        assertEquals(View.VISIBLE, activity.binding.emptyState.visibility)
        // The list must be GONE, not merely empty.
        assertEquals(View.GONE, activity.binding.resultsList.visibility)
        assertEquals(activity.getString(R.string.no_results_found), activity.binding.tvResultEmpty.text.toString())
    }

    @Test
    fun aCategoryScreenListsThatCategorysResults() {
        // Only a sign-in is needed here, because the category screen is built straight from its
        // intent.
        signIn()
        // The extras as the search screen's heading tap builds them for the category screen.
        val intent = Intent().also { DispatchingCallback(8, "harbour", SearchCategory.ARTISTS).invoke(it) }
        val category = Robolectric.buildActivity(SearchCategoryActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 8000
        var shown = emptyList<String>()
        // The same poll as typeAndWait, but it reads the whole window each pass instead of a named
        // list.
        while ("The Harbour Trio" !in shown && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            shown = texts(category.window.decorView)
        }
        assertTrue(shown.toString(), "The Harbour Trio" in shown)
        // "Harbour Lights" also matches the word but is not an artist, so it must not appear on
        // the artists page.
        assertTrue(shown.toString(), "Harbour Lights" !in shown)
    }

    @Test
    fun aCategoryWithNoMatchSaysSo() {
        signIn()
        val intent = Intent().also { DispatchingCallback(8, "zzqx", SearchCategory.ARTISTS).invoke(it) }
        val category = Robolectric.buildActivity(SearchCategoryActivity::class.java, intent).setup().get()
        // Waits until the message has text, so the checks below read the finished state.
        idleUntil { category.binding.emptyMessage.text.isNotEmpty() }
        assertEquals(View.VISIBLE, category.binding.emptyState.visibility)
        assertEquals(app.getString(R.string.search_listEmpty), category.binding.emptyMessage.text.toString())
    }

    /** A song hit, long-pressed, opens the track's options sheet (only its id reaches the sheet): its title, Like and Go to album. */
    @Test
    fun aSongHitsLongPressOpensItsOptionsSheet() {
        // Signs in as demo before the start, unlike open(), which only calls start().
        app.signIn("demo", "demo")
        app.start()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, Intent()).setup().get()
        typeAndWait(activity, "harbour lights") { "Harbour Lights" in texts(activity.binding.resultsList) }
        // A depth-first search that returns the first TextView whose text is exactly the title.
        fun hit(v: View): View? = if (v is TextView && v.text.toString() == "Harbour Lights") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hit(g.getChildAt(it)) } }
        var row = hit(activity.binding.resultsList)!!
        // The title itself is not the long-clickable view, so the test climbs to the ancestor row
        // that is.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()

        // The sheet is shown as a dialog, and this waits until the newest dialog is the product
        // picker.
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetProductPicker }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetProductPicker
        val list = sheet.binding.optionsList
        val options = list.adapter as BottomSheetOptionsAdapter
        // The options list is laid out first so its view holders exist. Then the holder at the
        // option's adapter index is clicked; the !! fails if that row was never laid out.
        fun tap(option: OptionType) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(options.items.indexOf(option))!!.itemView.performClick()
        }
        // The sheet fills in its title and options after it opens, so the test waits for both.
        idleUntil { sheet.binding.titleText.text.toString() == "Harbour Lights" && OptionType.ADD_TO_COLLECTION in options.items }
        assertEquals("Harbour Lights", sheet.binding.titleText.text.toString())
        tap(OptionType.ADD_TO_COLLECTION)
        // Once the track is added, the sheet offers removal in place of adding.
        idleUntil { OptionType.REMOVE_FROM_COLLECTION in options.items }
        assertTrue(options.items.toString(), OptionType.REMOVE_FROM_COLLECTION in options.items)

        // Go to album starts the album screen, which is taken below from the next started intent.
        tap(OptionType.GO_TO_ALBUM)
        // As Android does when the album screen binds the app's download service.
        app.serve(SyncServiceImpl::class.java)
        // Built from the exact intent the sheet started, so the album id comes from the tap.
        val album = Robolectric.buildActivity(AlbumActivity::class.java, app.nextStarted()).setup().get()
        idleUntil { album.binding.titleText.text.toString() == "Low Tide" }
        assertEquals("Low Tide", album.binding.titleText.text.toString())
    }
}
