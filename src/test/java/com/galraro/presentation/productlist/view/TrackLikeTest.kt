/*
 * Drives a track like through the UI. The album screen lists its tracks, a row's more button opens
 * the options sheet, the sheet's add option saves the track, and the saved tracks list then shows
 * the title. Each step waits with idleUntil because the screens and the dialog fill in only after
 * the looper idles. The steps must run in this order, since each acts on the state the one before
 * it left.
 */
package com.galraro.presentation.productlist.view

import backend.start
import backend.serve
import backend.texts
import backend.idleUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.model.OptionType
import app.tracklist.TrackListAdapter2
import backend.BackendApplication
import backend.signIn
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The signed-in user likes an album track from its options sheet and finds it among the library's saved tracks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class TrackLikeTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun likedTrackIsListedInTheLibrary() {
        app.signIn("demo", "demo")
        val graph = (app as TunedApplication).applicationComponent
        app.start()
        app.serve(SyncServiceImpl::class.java)

        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        // Taken once from the adapter and filtered again by each wait below; it can hold items
        // that are not tracks, hence filterIsInstance.
        val rows = (album.binding.trackList.adapter as TrackListAdapter2).items
        idleUntil({ album.window.decorView }) { rows.filterIsInstance<Track>().isNotEmpty() }
        val track = rows.filterIsInstance<Track>().first()
        // The title as the app formats it, kept so the saved list can be searched for it later.
        val name = track.getProductTitle(app)

        // The row's more button opens the track's options sheet.
        val before = ShadowDialog.getLatestDialog()
        // A lambda, since the row's holder exists only once the list has laid it out, so each call
        // looks it up again.
        val row = { album.binding.trackList.findViewHolderForAdapterPosition(rows.indexOf(track)) }
        idleUntil({ album.window.decorView }) { row() != null }
        row()!!.itemView.findViewById<View>(R.id.frame_container).performClick()
        // Comparing with the dialog captured before the click keeps an older dialog from passing
        // the wait.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it is BottomSheetProductPicker } }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetProductPicker
        val list = sheet.binding.optionsList
        val options = list.adapter as BottomSheetOptionsAdapter
        idleUntil({ list }) { OptionType.ADD_TO_COLLECTION in options.items }
        assertTrue(options.items.toString(), OptionType.ADD_TO_COLLECTION in options.items)
        // The sheet's list is measured 1080 wide and at most 2200 high, then laid out at its
        // measured height, so findViewHolderForAdapterPosition returns the option's holder rather
        // than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(options.items.indexOf(OptionType.ADD_TO_COLLECTION))!!.itemView.performClick()
        // After the save the options change, with the remove option in place of the add one.
        idleUntil({ list }) { OptionType.REMOVE_FROM_COLLECTION in options.items }
        assertTrue(options.items.toString(), OptionType.REMOVE_FROM_COLLECTION in options.items)
        // The toast text is the formatted string that names the collection.
        assertEquals(app.getString(R.string.added_to_collection, app.getString(R.string.lib_collection)), ShadowToast.getTextOfLatestToast())

        // The library's saved tracks, opened with the extras the library builds for them.
        val saved = Intent(app, ProductListActivity::class.java).putExtra("product_list_type", "FAV_SONGS")
            .putExtra("activity_name", app.getString(R.string.tracks)).putExtra("is_grid", false)
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, saved).setup().get()
        // Searches every text under the window, not only the list.
        idleUntil({ screen.window.decorView }) { name in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), name in texts(screen.window.decorView))
        // The empty list's texts are hidden with it.
        assertFalse(screen.binding.placeholderTitle.isShown)
    }
}
