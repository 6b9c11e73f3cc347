/*
 * Checks how AuthRepository handles a device token against a local BackendServer. A device is
 * registered through UserRepository, then authenticated, then its token is refreshed. A second
 * AuthRepository built on the same context must return the refreshed token. Every repository in
 * the test shares the server, context and AppConfig.
 */
package com.galraro.data.authentication

import app.analytics.AnalyticsTracker
import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.user.UserRepository
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A registered device's token through the app's AuthRepository: issued, refreshed and kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val config = AppConfig(context)

    @After
    fun stop() = server.stop()

    @Test
    fun deviceTokenIsIssuedRefreshedAndKept() {
        val device = DeviceInfo(context).getDevice()
        // The device is registered here before it is authenticated below with the same uniqueId,
        // and this UserRepository is used for nothing else.
        server.retrofit().let { UserRepository(context, it, it, it, object : g8.AnalyticsContext {}, config, Gson(), AnalyticsTracker(context, config)) }
            .registerDevice(device).blockingGet()
        val auth = AuthRepository(context, server.retrofit(), config)
        val issued = auth.authenticateDevice(device.uniqueId, true).blockingGet()
        val refreshed = auth.refreshToken(device.uniqueId, null, null).blockingGet()
        assertNotEquals(issued.accessToken, refreshed.accessToken)
        // This new instance gets only the shared context and config, so it can see the refreshed
        // token only if the refresh was stored and not just held in memory.
        assertEquals(refreshed.accessToken, AuthRepository(context, server.retrofit(), config).getToken()!!.accessToken)
    }
}
