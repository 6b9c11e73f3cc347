/*
 * Adds station 71 to the collection through StationRepository. It checks that the station is
 * favourited and is the only entry in the paged station list, then removes it and checks that it
 * is no longer favourited.
 */
package com.galraro.data.station

import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import backend.BackendServer
import backend.appContext
import backend.retrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A station added to and removed from the collection through the app's StationRepository, read back from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StationRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val stations = server.retrofit().let { StationRepository(context, it, it, RealmCache(context)) }

    @After
    fun stop() = server.stop()

    @Test
    fun addedStationIsListedAndFavouritedUntilRemoved() {
        stations.addCount(71).blockingGet()
        assertTrue(stations.isFavourited(71).blockingGet() as Boolean)
        // The items are cast one by one because the list is read as untyped, and expecting exactly
        // 71 means nothing else is in the collection.
        assertEquals(listOf(71), (stations.getPagedStations(0, 10, null).blockingGet() as List<*>).map { (it as com.galraro.data.station.model.Station).id })
        stations.removeCount(71).blockingGet()
        assertFalse(stations.isFavourited(71).blockingGet() as Boolean)
    }
}
