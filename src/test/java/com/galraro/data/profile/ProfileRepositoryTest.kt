/*
 * Checks two behaviours of ProfileRepository. The main profile id can still be read after the
 * server stops. Following user 1 is read back, sent out as a broadcast, and then undone.
 * Robolectric's shadow of the application records the broadcasts that were sent, which is how the
 * follow broadcast is found.
 */
package com.galraro.data.profile

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Profiles and follows through the app's ProfileRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val profiles = server.retrofit().let { ProfileRepository(context, it, it, AnalyticsTracker(context, AppConfig(context))) }

    @After
    fun stop() = server.stop()

    @Test
    fun theMainProfileIsFoundKeptAndFollowed() {
        assertEquals(2, profiles.getMainProfileId().blockingGet())
        // With the server down, the second read of id 2 has to come from what the first read
        // stored.
        server.stop()
        assertEquals(2, profiles.getMainProfileId().blockingGet())
    }

    @Test
    fun followChangesAreReadBackAndBroadcast() {
        assertFalse(profiles.isFollowing(1).blockingGet() as Boolean)
        profiles.follow(1).blockingGet()
        assertTrue(profiles.isFollowing(1).blockingGet() as Boolean)
        // last() picks the newest broadcast with the follow action and throws if none was sent.
        val change = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "com.galraro.android.FOLLOW_USER_CHANGE" }
        // 0 is only the fallback for a missing extra, so a broadcast without the user id fails
        // this check.
        assertEquals(1, change.getIntExtra("follow_change_user_id", 0))
        profiles.unfollow(1).blockingGet()
        assertFalse(profiles.isFollowing(1).blockingGet() as Boolean)
    }
}
