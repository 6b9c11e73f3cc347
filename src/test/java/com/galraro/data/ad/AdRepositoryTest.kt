package com.galraro.data.ad

import backend.BackendApplication
import backend.signIn
import com.galraro.data.ad.model.AdSourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A station's Triton ad read through the app's AdRepository (the component's) from the stand-in, with its VAST xml. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AdRepositoryTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun aTritonAdCarriesItsVastXml() {
        // Sign-in comes first: it puts the device online and saves the session token that the ad
        // request runs under.
        app.signIn("demo", "demo")
        val ads = app.applicationComponent.adProvider.get() as AdRepository

        val ad = ads.fetchAd("lsid-1", AdSourceType.STATION, 15).blockingGet()
        assertEquals("Harbour FM spot", ad.title)
        assertEquals("<VAST version=\"3.0\"><Ad id=\"harbour-fm\"/></VAST>", ad.vast)
    }
}
