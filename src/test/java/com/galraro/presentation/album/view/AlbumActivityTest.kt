package com.galraro.presentation.album.view

import backend.start
import backend.serve
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendApplication
import backend.idleUntil
import backend.nextStarted
import backend.signIn
import backend.grantRights
import backend.texts
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.model.OptionType
import app.tracklist.TrackListAdapter2
import com.galraro.data.track.model.Track
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.galraro.application.TunedApplication
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The album screen, opened by id as the app opens it or by a track's Go to album, shows the album's title and its tracks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AlbumActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun albumShowsItsTitleAndTracks() {
        app.start()
        // As Android does when the screen binds the app's download service: the service starts and hands its binder.
        app.serve(SyncServiceImpl::class.java)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        idleUntil { activity.binding.trackList.adapter!!.itemCount >= 2 }
        assertEquals("First Light", activity.binding.titleText.text.toString())
        // Drawn on a phone's screen, the header's title is shown above the track rows.
        idleUntil({ activity.window.decorView }) { true }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue(activity.binding.titleText.isShown && top(activity.binding.titleText) + activity.binding.titleText.height <= top(activity.binding.trackList))
        val list = activity.binding.trackList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(list)
        assertEquals(true, texts.containsAll(listOf("Morning Call", "Open Road")))
    }

    @Test
    fun goToAlbumOpensTheTracksAlbumWithItsTracks() {
        app.signIn("demo", "demo")
        app.start()
        app.serve(SyncServiceImpl::class.java)
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        val rows = (album.binding.trackList.adapter as TrackListAdapter2).items
        idleUntil({ album.window.decorView }) { rows.filterIsInstance<Track>().size == 2 }
        // The row's more button opens the track's options sheet.
        val before = ShadowDialog.getLatestDialog()
        val row = { album.binding.trackList.findViewHolderForAdapterPosition(rows.indexOf(rows.filterIsInstance<Track>().first())) }
        idleUntil({ album.window.decorView }) { row() != null }
        row()!!.itemView.findViewById<View>(R.id.frame_container).performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it is BottomSheetProductPicker } }
        val options = ShadowDialog.getLatestDialog() as BottomSheetProductPicker
        val list = options.binding.optionsList
        val items = (list.adapter as BottomSheetOptionsAdapter).items
        idleUntil({ list }) { OptionType.GO_TO_ALBUM in items }
        list.findViewHolderForAdapterPosition(items.indexOf(OptionType.GO_TO_ALBUM))!!.itemView.performClick()

        // It opens the album by the track's release id, as the app sends it.
        val opened = Robolectric.buildActivity(AlbumActivity::class.java, app.nextStarted()).setup().get()
        idleUntil({ opened.window.decorView }) { texts(opened.binding.trackList).containsAll(listOf("Morning Call", "Open Road")) }
        assertEquals("First Light", opened.binding.titleText.text.toString())
        assertTrue(texts(opened.binding.trackList).toString(), texts(opened.binding.trackList).containsAll(listOf("Morning Call", "Open Road")))
    }

    @Test
    fun aSongOpenedAloneDoesNotCrashOnPlay() {
        app.grantRights("AlbumShuffle")
        app.signIn("demo", "demo")
        app.start()
        app.serve(SyncServiceImpl::class.java)
        // Opened by a song id only (a track's options send song_id): no album is loaded, only the song's row.
        val song = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("song_id", 31)).setup().get()
        val list = song.binding.trackList
        val rows = (list.adapter as TrackListAdapter2).items
        idleUntil({ song.window.decorView }) { rows.filterIsInstance<Track>().isNotEmpty() }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Tapping the row and the header's play control crash nothing (on a device an uncaught error ends the app).
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            list.findViewHolderForAdapterPosition(rows.indexOf(rows.filterIsInstance<Track>().first()))!!.itemView.performClick()
            song.binding.playFab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
