package com.galraro.service.auto.misc

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import app.playback.PlayerBinder
import backend.BackendApplication
import backend.idleUntil
import backend.retrofit
import com.galraro.data.track.TrackRepository
import com.galraro.service.music.MusicPlayerServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Android Auto browsing the player service (MusicPlayerServiceImpl, the app's media browser service): a browser
 * connects, gets the service's root, and sees the queued tracks from the stand-in (Product.toMediaBrowserCompat) as its children;
 * a track chosen there plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AutoBrowseTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun aBrowserSeesTheRootAndTheQueuedTracks() {
        val component = ComponentName(app, MusicPlayerServiceImpl::class.java)
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        val service = Robolectric.buildService(MusicPlayerServiceImpl::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind))
        val tracks = app.server.retrofit().let { TrackRepository(app, it, it) }.let { listOf(it.getTrack(31).blockingGet(), it.getTrack(32).blockingGet()) }
        (service.onBind(Intent()) as PlayerBinder).service.startQueue(tracks, null, null, false)

        var children: List<MediaBrowserCompat.MediaItem>? = null
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() = browser.subscribe(browser.root, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) { children = items }
            })
        }, null)
        browser.connect()
        idleUntil { children != null }

        assertEquals("root", browser.root)
        assertEquals(listOf("Morning Call", "Open Road"), children!!.map { it.description.title.toString() })

        // Chosen in Auto, the second track plays. Android's session service hands the choice to the session's callback
        // stub (Robolectric's controllers don't reach it); the session's callback hands it on to the service.
        shadowOf(app).clearStartedServices()
        val stub = ReflectionHelpers.getField<Any>(service.mediaSession.mediaSession, "mCbStub")
        ReflectionHelpers.callInstanceMethod<Unit>(stub, "onPlayFromMediaId", from(String::class.java, "auto"), from(Int::class.javaPrimitiveType, 0),
            from(Int::class.javaPrimitiveType, 0), from(String::class.java, children!![1].mediaId), from(Bundle::class.java, Bundle()))
        idleUntil { shadowOf(app).peekNextStartedService()?.action == "action_android_auto_play_from_media" }
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertEquals(32, service.dispatcher().currentTrack()?.id)
    }
}
