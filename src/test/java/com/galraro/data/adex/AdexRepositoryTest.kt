package com.galraro.data.adex

import app.analytics.AnalyticsTracker
import app.galsalin.AdexConfiguration
import backend.BackendApplication
import backend.retrofit
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URL

/** An artist follow sent as an Adex event through the app's AdexRepository, with the component's Adex settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AdexRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun anArtistFollowIsSentAsAnAdexEvent() {
        val component = app.applicationComponent
        // Built as the component builds it, but on the stand-in: the app's Adex client is on the Adex host (adex.properties).
        val adex = AdexRepository(app, app.server.retrofit(), component.localeProvider.get() as AdexConfiguration,
            component.gsonProvider.get() as Gson, component.tokenProvider.get() as AnalyticsTracker)

        val sent = ArtistFollowRequest(adex, null, "Nova Lane", 1, 0).apply("aaid-1").blockingGet() as Pair<*, *>
        assertEquals("aaid-1", sent.first)

        val event = JsonParser.parseString(URL(app.server.baseUrl() + "ifa/aaid-1").readText()).asJsonArray.single().asJsonObject
        assertEquals(listOf("Follow", "Artist", "Nova Lane"), listOf("event_action", "event_category", "artist").map { event[it].asString })
        assertEquals("android", event["app_type"].asString)
    }
}
