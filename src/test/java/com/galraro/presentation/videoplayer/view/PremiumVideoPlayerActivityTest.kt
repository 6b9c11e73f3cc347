package com.galraro.presentation.videoplayer.view

import backend.serve
import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.nextStarted
import backend.retrofit
import backend.signIn
import com.galraro.data.track.TrackRepository
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.productlist.view.ProductListBaseAdapter
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import com.google.android.exoplayer2.Player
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
 * The premium video player opened as a premium user's search result opens it (TrackListIntentExtras kind 0): the screen
 * hands the track to PremiumVideoPlayerServiceImpl, whose VideoPlaybackController binds its title on the screen and
 * loads the stand-in's stream for this device into the service's player, which plays it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class PremiumVideoPlayerActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun theServicePlaysTheTrackTheScreenNames() {
        app.signIn("demo", "demo")
        val service = app.serve(PremiumVideoPlayerServiceImpl::class.java)
        val track = app.server.retrofit().let { TrackRepository(app, it, it) }.getTrack(32).blockingGet()
        val intent = Intent().putExtra("tracks_string", app.applicationComponent.gson.toJson(listOf(track)))
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val activity = Robolectric.buildActivity(PremiumVideoPlayerActivity::class.java, intent).setup().get()
        idleUntil { service.player.currentMediaItem != null }

        assertEquals("Open Road", activity.playerBinding.title!!.text.toString())
        assertEquals(app.server.baseUrl() + "media/tone-c.wav", service.player.currentMediaItem!!.playbackProperties!!.uri.toString())

        // Ready, it plays (the screen opened without auto_play takes the app's default) and the controls show.
        idleUntil(30_000) { service.player.playbackState == Player.STATE_READY }
        assertEquals(true, service.player.playWhenReady)
        assertEquals(true, activity.controlsBinding.playerControls.isShown)
    }

    /** The button under the related videos opens the list screen on the videos similar to the one playing. */
    @Test
    fun moreVideosOpensTheListOfThisVideosSimilarVideos() {
        app.signIn("demo", "demo")
        app.serve(PremiumVideoPlayerServiceImpl::class.java)
        val track = app.server.retrofit().let { TrackRepository(app, it, it) }.getTrack(32).blockingGet()
        val intent = Intent().putExtra("tracks_string", app.applicationComponent.gson.toJson(listOf(track)))
        val activity = Robolectric.buildActivity(PremiumVideoPlayerActivity::class.java, intent).setup().get()
        idleUntil(30_000) { (activity.playerBinding.productList?.adapter as? ProductListBaseAdapter)?.items?.isNotEmpty() == true }

        activity.playerBinding.liveBadge!!.performClick()
        val list = app.nextStarted()
        assertEquals(ProductListActivity::class.java.name, list.component?.className)
        assertEquals("VIDEO_SIMILAR", list.getStringExtra("product_list_type"))
        assertEquals(32, list.getIntExtra("product_list_id", -1))
    }
}
