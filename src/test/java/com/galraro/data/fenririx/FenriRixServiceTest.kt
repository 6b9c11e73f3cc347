/*
 * Walks a sub-profile under account 1 through FenriRixService: it is created, listed, renamed with
 * a new birth year, and deleted, with the listing checked after each step. A new server, Retrofit
 * and service are built in @Before for each test, and the server is stopped in @After. The
 * Robolectric application serves as the context.
 */
package com.galraro.data.fenririx

import org.robolectric.RuntimeEnvironment
import app.galsalin.AppConfig
import backend.BackendServer
import com.galraro.data.device.model.Device
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Sub-profiles: a profile created under the account is listed, renamed and deleted on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FenriRixServiceTest {
    private lateinit var server: BackendServer
    private lateinit var service: FenriRixService

    @Before
    fun start() {
        server = BackendServer.start(0)
        // The RxJava 2 call adapter lets the service's Retrofit calls return RxJava types, which
        // the test waits on with blockingGet, and Gson converts the bodies.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val context = RuntimeEnvironment.getApplication()
        service = FenriRixService(context, retrofit, AppConfig(context))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun profileIsCreatedListedRenamedAndDeleted() {
        val device = Device("dev-1", "secret", "Phone", "Pixel", "Android", "14", "1.0", "Google", "Google", "none",
            "GB", "en", 0, "utm=a&b=c")
        val created = service.createProfile(1, "Kid", 2015, device).blockingGet()
        assertEquals("Kid", created.name)
        assertTrue(created.isSubProfile)
        assertEquals(listOf("Kid"), service.getAssociatedProfiles(1).blockingGet().map { it.name })

        // Both fields must change after updateProfile, and single() also fails if the update
        // created a second profile instead of changing the first.
        service.updateProfile(1, created.id, "Teen", 2010).blockingGet()
        assertEquals(2010, service.getAssociatedProfiles(1).blockingGet().single().birthYear)
        assertEquals("Teen", service.getAssociatedProfiles(1).blockingGet().single().name)

        service.deleteProfile(1, created.id).blockingGet()
        // After deletion, account 1 has no associated profiles left, not even the original one.
        assertTrue(service.getAssociatedProfiles(1).blockingGet().isEmpty())
    }
}
