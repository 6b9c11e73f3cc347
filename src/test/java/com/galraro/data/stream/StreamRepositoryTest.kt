/*
 * Asks StreamRepository for track 31's stream with device 7 and session "session-1", and checks
 * that the returned MediaAsset points at a media file on the local server. Without a device id,
 * the request fails with DeviceNotAvailableException.
 */
package com.galraro.data.stream

import com.galraro.data.stream.model.MediaAsset
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType
import g8.AnalyticsContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A track's stream location through the app's StreamRepository from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StreamRepositoryTest {
    private val server = BackendServer.start(0)
    private val repository = StreamRepository(server.appContext(), server.retrofit(), object : AnalyticsContext {})

    @After
    fun stop() = server.stop()

    @Test
    fun aStreamIsLocatedForTheDeviceAndNoDeviceFailsWithoutARequest() {
        val asset = repository.requestStream(7, 31, "session-1", StreamType.Music, StreamProvider.TUNED).blockingGet() as MediaAsset
        assertEquals(31, asset.id)
        // The location is the server's own base URL followed by the media path, so the check holds
        // whatever base URL the server reports.
        assertEquals(server.baseUrl() + "media/tone-a.wav", asset.location)
        assertEquals("session-1", asset.sessionId)

        // assertError runs without waiting, so the error must already have been emitted when
        // test() subscribed.
        repository.requestStream(null, 31, "session-1", StreamType.Music, StreamProvider.TUNED).test()
            .assertError(DeviceNotAvailableException::class.java)
    }
}
