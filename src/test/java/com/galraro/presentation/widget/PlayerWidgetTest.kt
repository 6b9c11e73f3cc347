package com.galraro.presentation.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadata
import android.media.session.MediaController
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.playback.PlayerBinder
import backend.BackendApplication
import com.galraro.R
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyCanvas

/** A player widget on the home screen shows the artist and title of what the player service plays, and its play/pause control, which follows pause and play. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class, shadows = [PlayerWidgetTest.TextNotingCanvas::class])
class PlayerWidgetTest {
    /** Robolectric's canvas, also noting on its bitmap the text drawn there (the widget shows its texts as drawn images). */
    @Implements(Canvas::class)
    class TextNotingCanvas : ShadowLegacyCanvas() {
        private var target: Bitmap? = null

        @Implementation
        override fun __constructor__(bitmap: Bitmap) {
            super.__constructor__(bitmap)
            target = bitmap
        }

        @Implementation
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            super.drawText(text, start, end, x, y, paint)
            target?.let { shadowOf(it).appendDescription("text:" + text.subSequence(start, end)) }
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun shownText(widget: View, id: Int): String =
        shadowOf((widget.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap).description.substringAfter("text:")

    @Test
    fun widgetShowsTheTrackThatPlays() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(PlayerWidget::class.java, R.layout.widget_player)
        assertEquals("Title", shownText(widgets.getViewFor(id), R.id.title))

        val service = (Robolectric.buildService(MusicPlayerServiceImpl::class.java).create().get().onBind(Intent()) as PlayerBinder).service
        val track = Gson().fromJson("{\"TrackId\":31,\"Name\":\"Morning Call\",\"Artists\":[{\"ArtistId\":1,\"Name\":\"Nova Lane\"}]," +
            "\"Duration\":1,\"AllowStream\":true}", Track::class.java)
        // The device the signed-in user plays on, as the server knows it.
        service.dispatcher().deviceId = 1
        service.startQueue(listOf(track), null, null, false)
        // As Android's session service does: the controllers of the service's session see the metadata it publishes.
        shadowOf(service.mediaSession.controller.mediaController as MediaController).setMetadata(service.metadata!!.mediaMetadata as MediaMetadata)
        shadowOf(Looper.getMainLooper()).idle()

        val widget = widgets.getViewFor(id)
        assertEquals("Nova Lane", shownText(widget, R.id.title))
        assertEquals("Morning Call", shownText(widget, R.id.subtitle))
        assertEquals(R.drawable.ic_widget_pause_enabled, shadowOf(widget.findViewById<ImageView>(R.id.play_pause).drawable).createdFromResId)

        // Tapped, its button pauses the service and then shows play; tapped again, it plays and shows pause.
        for (shown in listOf(R.drawable.ic_widget_play_enabled, R.drawable.ic_widget_pause_enabled)) {
            widgets.getViewFor(id).findViewById<ImageView>(R.id.play_pause).performClick()
            service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, shadowOf(widgets.getViewFor(id).findViewById<ImageView>(R.id.play_pause).drawable).createdFromResId)
        }
    }
}
