/*
 * Reads two feeds through FeedRepository. The first is the activity of user key "2", with its
 * targets and source. The second is the count-based feed of the current account, which stays empty
 * until the account follows user 2 through ProfileRepository. The follow has to happen between the
 * two fetchFeedByCount calls for the second one to return an item.
 */
package com.galraro.data.feed

import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target.TargetType
import com.galraro.data.profile.ProfileRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's activity and the own feed (what the followed users did) through the app's FeedRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {
    private val server = BackendServer.start(0)
    private val feeds = FeedRepository(server.retrofit())

    @After
    fun stop() = server.stop()

    @Test
    fun aUsersActivityAndTheFeedOfFollowedUsers() {
        val activity = feeds.fetchFeedByKey("2", "en").blockingGet() as List<FeedItem>
        assertEquals(listOf("First Light" to TargetType.ALBUM, "Nova Lane" to TargetType.ARTIST), activity.map { it.target.displayName to it.target.type })
        assertEquals("Editors", activity.first().source.displayName)

        // With no follows yet, even a count of 30 returns an empty list.
        assertEquals(emptyList<FeedItem>(), feeds.fetchFeedByCount(30, "en").blockingGet())
        val context = server.appContext()
        server.retrofit().let { ProfileRepository(context, it, it, AnalyticsTracker(context, AppConfig(context))) }.follow(2).blockingGet()
        assertEquals(listOf("Liked"), (feeds.fetchFeedByCount(1, "en").blockingGet() as List<FeedItem>).map { it.action })
    }
}
