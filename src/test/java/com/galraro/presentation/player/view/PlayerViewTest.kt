package com.galraro.presentation.player.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendApplication
import backend.retrofit
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import app.galsalin.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A track tapped on the album screen plays in the music service, and the player sheet's mini player shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class, shadows = [SessionRelay::class])
class PlayerViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    private fun <T : View> find(v: View, type: Class<T>): T? {
        if (type.isInstance(v)) return type.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun tappedTrackShowsInTheMiniPlayer() {
        // The account's rights, as the backend grants them to a subscriber (the test's own call).
        (URL(app.server.baseUrl() + "users/1").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.write("{\"Rights\":[\"AlbumShuffle\",\"TrackPlay\"]}".toByteArray())
            responseCode
        }
        val component = (app as TunedApplication).applicationComponent
        SessionRelay.controller = component.mediaSession.controller.mediaController as android.media.session.MediaController
        val token = TpAuthenticationRepository(app, app.server.retrofit(), AppConfig(app))
            .loginWithThirdParty("device-1", "demo", "demo", LoginType.USERNAME).blockingGet() as AuthenticationToken
        (component.authProvider.get() as AuthRepository).saveToken(token)
        component.userRepository.fetchUserSettings().blockingGet()

        // As Android does when a screen binds a service: it starts and hands its binder.
        val sync = Intent(app, SyncServiceImpl::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sync, sync.component,
            Robolectric.buildService(SyncServiceImpl::class.java, sync).create().get().onBind(sync))
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        val music = Intent(app, MusicPlayerServiceImpl::class.java)
        val svc = Robolectric.buildService(MusicPlayerServiceImpl::class.java, music).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(music, music.component, svc.onBind(music))
        val list = activity.binding.trackList
        idleUntil { list.adapter!!.itemCount >= 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val root = activity.window.decorView
        idleUntil { find(root, CollapsedPlayerContentView::class.java)?.let { "Morning Call" in texts(it) } == true }
        val mini = find(root, CollapsedPlayerContentView::class.java)
        val pv = find(root, PlayerView::class.java)!!
        val c = component.mediaSession.controller
        System.err.println("QUEUE " + c?.queue)
        System.err.println("DIAG svc=" + svc.metadata + " ctrlMeta=" + c?.metadata + " state=" + c?.playbackState + " sheet=" + pv.sheetBehaviour?.getState() + " children=" + pv.childCount + " token=" + (component.authProvider.get() as AuthRepository).getToken()?.hasAlbumShuffleRight)
        System.err.println("MINI " + mini + " " + (mini?.let { texts(it) }) + " PV " + find(root, PlayerView::class.java))
        assertEquals(true, texts(mini!!).containsAll(listOf("Morning Call", "Nova Lane")))
    }
}
