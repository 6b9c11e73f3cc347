/*
 * Reads the home page and carousel page 12 through PageCache. It then stops the server and checks
 * that the carousel list is still served from what the cache kept.
 */
package com.galraro.data.page

import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.page.model.Content
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home content and carousel pages through the app's PageCache from the backend stand-in, the lists kept for offline reads. */
@RunWith(RobolectricTestRunner::class)
class PageCacheTest {
    private val server = BackendServer.start(0)
    private val pages = PageCache(server.appContext(), server.retrofit(), Gson())

    @After
    fun stop() = server.stop()

    @Test
    fun contentAndCarouselAreReadAndTheCarouselKept() {
        val home = pages.fetchPageByKey("home").blockingGet()
        assertEquals(Content.Item.Type.HEADING, home.items.first().type)

        // Before any fetch, the cache has no list, so getCachedList returns null.
        assertNull(pages.getCachedList(null))
        val carousel = pages.fetchPage(12).blockingGet()
        assertEquals("Low Tide", carousel.single().title.single().value)
        // From here on no request can succeed, so the single carousel item must come from what
        // fetchPage stored.
        server.stop()
        assertEquals(1, pages.getCachedList(null)!!.size)
    }
}
