package com.galraro.presentation.productlist.view

import backend.serve
import android.content.Intent
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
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

/** A home shelf's "see all" (ContentShelfPresenter.openSeeAll): the trending playlists list shows the stand-in's playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class ProductListSeeAllTest {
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

        assertEquals("Playlists", screen.supportActionBar!!.title)
        assertTrue(texts(screen.binding.recyclerView).toString(), "Easy Start" in texts(screen.binding.recyclerView))
        assertEquals(listOf(41), screen.presenter.loadedItems.map { it.id })
    }
}
