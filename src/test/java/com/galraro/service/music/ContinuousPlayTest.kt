package com.galraro.service.music

import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.serve
import backend.signIn
import backend.grantRights
import com.galraro.application.TunedApplication
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.player.view.SessionRelay
import com.galraro.service.sync.SyncServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With continuous play switched on in the player settings, an album played from its screen plays on, once it ends,
 * into the tracks the backend recommends after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class, shadows = [SessionRelay::class, SessionRelay.Controller::class])
class ContinuousPlayTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun anAlbumThatEndsPlaysOnIntoRecommendedTracks() {
        // The rights the backend grants the account (the test's own call: the demo user is not a subscriber).
        app.grantRights("AlbumShuffle")
        val component = (app as TunedApplication).applicationComponent
        SessionRelay.follow(component.mediaSession.controller.mediaController as android.media.session.MediaController)
        app.signIn("demo", "demo")
        component.userRepository.fetchUserSettings().blockingGet()
        // The test's own data: the catalogue's third track is by the album's artist, so it is recommended after it.
        val track = java.net.URL(app.server.baseUrl() + "tracks/33").openConnection() as java.net.HttpURLConnection
        track.requestMethod = "PUT"
        track.doOutput = true
        track.outputStream.write("{\"Artists\":[{\"ArtistId\":1,\"Name\":\"Nova Lane\"}]}".toByteArray())
        check(track.responseCode == 200)

        // The player settings' continuous-play switch, turned on.
        val settings = Robolectric.buildActivity(PlayerSettingActivity::class.java).setup().get()
        assertEquals(false, settings.binding.switchCompat4.isChecked)
        settings.binding.switchCompat4.performClick()

        // The album's last track tapped on its screen plays through the music service.
        app.serve(SyncServiceImpl::class.java)
        val player = Intent(app, MusicPlayerServiceImpl::class.java)
        val service = Robolectric.buildService(MusicPlayerServiceImpl::class.java, player).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(player, player.component, service.get().onBind(player))
        val music = service.get()
        val album = Robolectric.buildActivity(AlbumActivity::class.java, Intent().putExtra("album_id", 11)).setup().get()
        val list = album.binding.trackList
        idleUntil { list.adapter!!.itemCount >= 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
        idleUntil { title() == "Open Road" }

        // The album's last track ends (the player's end event): the recommended track plays on.
        music.onPlaybackEnded()
        idleUntil { title() == "Harbour Lights" }
        assertEquals("Harbour Lights", title())
        assertEquals(listOf(31, 32, 33), music.dispatcher().queue!!.tracks.map { it.id })
    }
}
