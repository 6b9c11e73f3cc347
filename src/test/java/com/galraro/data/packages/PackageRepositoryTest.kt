/*
 * Runs PackageRepository against a local BackendServer, using a Retrofit built in the field
 * initializer. The test lists package 1's costs, reads the description key from the settings, and
 * buys the first cost. The purchase comes back as a response rather than an error, so the test
 * checks isSuccessful and code() directly.
 */
package com.galraro.data.packages

import backend.BackendServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The subscribe screen's repository lists the backend's packages, and buying one ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class PackageRepositoryTest {
    private val server = BackendServer.start(0)
    private val repository = PackageRepository(
        RuntimeEnvironment.getApplication(),
        Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    )

    @After
    fun stop() = server.stop()

    @Test
    fun packagesAreListedAndAPurchaseEndsUnpaid() {
        val costs = repository.getPackage(1).blockingGet()
        assertEquals(listOf("Premium weekly", "Premium monthly"), costs.map { it.name.first().value })
        assertEquals("subscribe_description", repository.getSettings().blockingGet().packageDescriptionKey)

        val purchase = repository.getPremiumCosts(costs.first().costId, null, false).blockingGet()
        assertFalse(purchase.isSuccessful)
        // 402 is HTTP Payment Required, meaning the purchase was answered but not paid, and the
        // response is not turned into a thrown error.
        assertEquals(402, purchase.code())
    }
}
