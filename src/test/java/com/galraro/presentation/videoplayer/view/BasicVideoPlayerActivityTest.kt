package com.galraro.presentation.videoplayer.view

import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.retrofit
import backend.signIn
import backend.nextStarted
import com.galraro.presentation.tplogin.view.EmailLoginActivity
import com.galraro.data.track.TrackRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The basic video player opened as a search result opens it (TrackListIntentExtras: the chosen track as a one-element list
 * under "tracks_string"): VideoPlayerPresenter queues it, the screen shows its title, and the player is prepared with
 * the stream the stand-in hands out for this device (plays/{device}/{id}/stream).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class BasicVideoPlayerActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun aTrackOpensWithItsTitleAndTheStandInsStream() {
        app.signIn("demo", "demo")
        val track = app.server.retrofit().let { TrackRepository(app, it, it) }.getTrack(31).blockingGet()
        val intent = Intent().putExtra("tracks_string", app.applicationComponent.gson.toJson(listOf(track)))
        val activity = Robolectric.buildActivity(BasicVideoPlayerActivity::class.java, intent).setup().get()
        idleUntil { activity.player?.currentMediaItem != null }

        assertEquals("Morning Call", activity.playerControlsBinding.titleText.text.toString())
        assertEquals(app.server.baseUrl() + "media/tone-a.wav", activity.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    /** The queue sheet's confirmed "clear queue" drops the queue (event 3): the player opens the sign-in screen. */
    @Test
    fun aClearedQueueOpensSignIn() {
        app.signIn("demo", "demo")
        val track = app.server.retrofit().let { TrackRepository(app, it, it) }.getTrack(31).blockingGet()
        val intent = Intent().putExtra("tracks_string", app.applicationComponent.gson.toJson(listOf(track)))
        val activity = Robolectric.buildActivity(BasicVideoPlayerActivity::class.java, intent).setup().get()
        activity.playerController.confirm()
        assertEquals(EmailLoginActivity::class.java.name, app.nextStarted().component?.className)
    }

    /** Repeat tapped after "clear queue" dropped the queue takes the next mode (0 to 2). */
    @Test
    fun repeatAfterAClearedQueueTakesTheNextMode() {
        app.signIn("demo", "demo")
        val tracks = app.server.retrofit().let { TrackRepository(app, it, it) }.let { listOf(it.getTrack(31).blockingGet(), it.getTrack(32).blockingGet()) }
        val intent = Intent().putExtra("tracks_string", app.applicationComponent.gson.toJson(tracks))
        val activity = Robolectric.buildActivity(BasicVideoPlayerActivity::class.java, intent).setup().get()
        val before = activity.playerController.playbackManager.getRepeatMode(true)
        activity.playerController.confirm()
        activity.playerControlsBinding.btRepeat.performClick()
        assertEquals(0, before)
        assertEquals(2, activity.playerController.playbackManager.getRepeatMode(true))
    }
}
