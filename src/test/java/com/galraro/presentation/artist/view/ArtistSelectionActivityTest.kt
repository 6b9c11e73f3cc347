package com.galraro.presentation.artist.view

import backend.texts
import backend.idleUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendApplication
import com.galraro.application.StartApp
import com.galraro.presentation.initialisation.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The artist picker, opened as the landing screen's library opens it: the chosen artist is followed and the picker returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ArtistSelectionActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun chosenArtistIsFollowedAndThePickerReturns() {
        // A new device: the start registers it with the backend.
        StartApp.settle(app, Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val picker = Robolectric.buildActivity(ArtistSelectionActivity::class.java,
            Intent(app, ArtistSelectionActivity::class.java).putExtra("forced_artist_selection", true)).setup().get()
        val list = picker.binding.artistsList
        // The artists and the user's followed ones (which reset the selection when they arrive) have loaded.
        idleUntil { (list.adapter?.itemCount ?: 0) >= 1 && picker.presenter.countSource == null }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // The picker pages artists/all from offset 1, the first artist.
        assertEquals(listOf("Nova Lane", "The Harbour Trio", "Lightship", "Aster Vale"), texts(list).filter { it.isNotEmpty() })

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, picker.binding.saveButton.isEnabled)
        picker.binding.saveButton.performClick()
        idleUntil { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }
}
