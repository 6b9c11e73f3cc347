package com.galraro.presentation.feed.view

import android.content.Intent
import android.view.View
import app.sync2.ProfileAlbumDependencies
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import backend.texts
import com.galraro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in user's activity feed: empty while they follow nobody, a followed user's activity once they follow one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RecentFeedActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun aFollowedUsersActivityComesIntoTheFeed() {
        app.signIn("demo", "demo")
        // As the feed's see-all link opens it (FeedSeeAllHandler): the feed's id, the user's own ("me").
        val intent = Intent(app, RecentFeedActivity::class.java).putExtra("feed_id", "me")
        val activity = Robolectric.buildActivity(RecentFeedActivity::class.java, intent).setup().get()
        val feed = activity.findViewById<RecentFeedView>(R.id.recentFeedView)
        val root = { activity.window.decorView }
        idleUntil(root) { feed.binding.recentFeedLoading.visibility == View.GONE }
        assertEquals(activity.getString(R.string.f_recentfeed_page_title), activity.supportActionBar?.title)
        assertEquals(View.VISIBLE, feed.binding.recentFeedEmpty.visibility)
        assertEquals(View.GONE, feed.binding.recentFeedList.visibility)

        // The user follows Editors (the app's follow, which tells the app's screens): the feed loads again.
        (app.createFactory().cacheBuilderProvider28.get() as ProfileAlbumDependencies).profileRepository.follow(2).blockingGet()
        idleUntil(root) { feed.binding.recentFeedList.visibility == View.VISIBLE && "Nova Lane" in texts(feed.binding.recentFeedList) }
        assertEquals(View.VISIBLE, feed.binding.recentFeedList.visibility)
        assertTrue(texts(root()).toString(), texts(root()).containsAll(listOf("First Light", "Nova Lane")))
    }
}
