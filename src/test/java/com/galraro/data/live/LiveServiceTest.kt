/*
 * Reads live channel 1 and its shows through LiveService and expects a request for channel 2 to
 * fail with an HTTP error. It runs on the plain JUnit runner without Robolectric.
 */
package com.galraro.data.live

import backend.BackendServer
import backend.retrofit
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/** Live channels and their shows through the app's LiveService from the backend stand-in. */
class LiveServiceTest {
    private val server = BackendServer.start(0)
    private val live = LiveService(server.retrofit())

    @After
    fun stop() = server.stop()

    @Test
    fun aChannelAndItsShowsAreRead() {
        assertEquals("Harbour Live", (live.getChannel("1").blockingGet() as LiveChannel).name[0].value)
        assertEquals(listOf("Evening Session", "Harbour Morning"), (live.getShows("1").blockingGet() as List<*>).map { (it as LiveShow).name[0].value })
        // The five-second awaitDone waits for the error to arrive, and assertError then checks its
        // type without throwing it the way blockingGet would.
        live.getChannel("2").test().awaitDone(5, TimeUnit.SECONDS).assertError(HttpException::class.java)
    }
}
