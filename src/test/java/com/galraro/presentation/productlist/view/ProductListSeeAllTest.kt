/*
 * Opens the product list screen with the extras a home shelf's see-all passes, and checks what it
 * loads through BackendApplication's sign-in and serve helpers. The first test reads the list's
 * texts and the presenter's loaded items. The second follows the app's media session, taps an
 * album row and reads the music service's metadata and queue. Each test signs in and starts the
 * sync service before it builds the activity, and the app's server is stopped after each test.
 */
package com.galraro.presentation.productlist.view

import backend.serve
import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import android.support.v4.media.MediaMetadataCompat
import com.galraro.application.TunedApplication
import com.galraro.presentation.player.view.SessionRelay
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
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

/**
 * A home shelf's "see all" (ContentShelfPresenter.openSeeAll): the trending playlists list shows the stand-in's playlist;
 * an album tapped in the trending albums list plays in the music service (ProductListLoadHandler kind 4).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProductListSeeAllTest {
    /**
     * Read on each access, so it yields the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun seeAllListsTheShelfsPlaylists() {
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)

        // The extras openSeeAll puts for the home page's TRENDING_PLAYLISTS shelf, headed "Playlists" (no tag, no format).
        val seeAll = Intent(app, ProductListActivity::class.java).putExtra("product_list_type", "TRENDING_PLAYLISTS")
            .putExtra("activity_name", "Playlists").putExtra("product_list_tag", null as String?)
            .putExtra("item_display_type", null as String?)
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, seeAll).setup().get()
        idleUntil({ screen.window.decorView }) { "Easy Start" in texts(screen.binding.recyclerView) }

        // The action bar title is the activity_name extra put on the intent.
        assertEquals("Playlists", screen.supportActionBar!!.title)
        assertTrue(texts(screen.binding.recyclerView).toString(), "Easy Start" in texts(screen.binding.recyclerView))
        // Exactly one item was loaded, with the expected id, so any extra item fails this check.
        assertEquals(listOf(41), screen.presenter.loadedItems.map { it.id })
    }

    @Test
    @Config(shadows = [SessionRelay::class, SessionRelay.Controller::class])
    fun anAlbumTappedInTheListPlaysItsFirstTrack() {
        val session = (app as TunedApplication).applicationComponent.mediaSession
        // Handed the platform controller behind the app's media session before the music service
        // starts, so the SessionRelay shadows declared on this test can follow that session.
        SessionRelay.follow(session.controller.mediaController as android.media.session.MediaController)
        app.signIn("demo", "demo")
        app.serve(SyncServiceImpl::class.java)
        // serve returns the started service, which is kept to read its metadata and queue after
        // the tap.
        val music = app.serve(MusicPlayerServiceImpl::class.java)

        val seeAll = Intent(app, ProductListActivity::class.java).putExtra("product_list_type", "TRENDING_ALBUMS")
            .putExtra("activity_name", "Albums")
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, seeAll).setup().get()
        val list = screen.binding.recyclerView
        // Only attached children are searched for the row, so the wait must first see the album's
        // title on screen.
        idleUntil({ screen.window.decorView }) { "Low Tide" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Low Tide" in texts(it) }.performClick()

        // A null-safe read, since metadata can be null until the service plays something; the wait
        // below polls it until the title matches.
        val title = { music.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) }
        idleUntil { title() == "Harbour Lights" }
        assertEquals("Harbour Lights", title())
        // The queue holds exactly one track, with the expected id.
        assertEquals(listOf(33), music.dispatcher().queue?.tracks?.map { it.id })
    }
}
