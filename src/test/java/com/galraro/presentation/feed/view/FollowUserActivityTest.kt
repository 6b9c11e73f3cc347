package com.galraro.presentation.feed.view

import android.content.Intent
import android.view.View
import android.widget.Button
import app.device.info.DeviceInfo
import app.feed.receivers.ProfileListAdapter
import app.feed.receivers.ProfileListViewHolder
import app.feed.receivers.SuggestedUsersView
import app.intent.IntentInitializer
import backend.BackendApplication
import backend.find
import backend.idleUntil
import backend.nextStarted
import backend.signIn
import backend.texts
import com.galraro.R
import com.galraro.data.profile.model.Profile
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.profile.view.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The suggested users (members) list: the stand-in's other users, and a followed one leaves the suggestions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class FollowUserActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /** Signs the demo user in and opens the user list with the extras [extras] puts on its intent. */
    private fun openSignedIn(extras: (Intent) -> Unit): FollowUserActivity {
        app.signIn("demo", "demo")
        val intent = Intent(app, FollowUserActivity::class.java).also(extras)
        return Robolectric.buildActivity(FollowUserActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFollowedSuggestionLeavesTheList() {
        // As the Suggested people tab's See all opens it (SuspendDispatchLambda kind 0 with IntentInitializer 1: SUGGESTED_USERS).
        val activity = openSignedIn { IntentInitializer(1).invoke(it) }
        val view = activity.findViewById<FollowUserView>(R.id.followUserView)
        val list = view.binding.contentRecyclerView
        val users = (list.adapter as ProfileListAdapter).items
        idleUntil({ activity.window.decorView }) { list.childCount > 0 }
        assertEquals(activity.getString(R.string.acc_members), activity.supportActionBar?.title)
        assertTrue(texts(list).toString(), "Editors" in texts(list))

        // The row's follow button: the user is followed and leaves the suggestions, the last one, so the list gives way.
        val row = users.indexOfFirst { (it as Profile).id == 2 }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<Button>(R.id.button_0165).performClick()
        idleUntil({ activity.window.decorView }) { users.none { (it as Profile).id == 2 } }
        assertEquals(View.GONE, list.visibility)
        assertEquals(true, view.presenter.facade.profileRepository.isFollowing(2).blockingGet())
    }

    /** A tapped suggestion opens that user's profile. */
    @Test
    fun aTappedSuggestionOpensItsProfile() {
        val activity = openSignedIn { IntentInitializer(1).invoke(it) }
        val list = activity.findViewById<FollowUserView>(R.id.followUserView).binding.contentRecyclerView
        val users = (list.adapter as ProfileListAdapter).items
        idleUntil({ activity.window.decorView }) { list.childCount > 0 }
        while (shadowOf(app).nextStartedActivity != null) Unit
        val row = list.findViewHolderForAdapterPosition(users.indexOfFirst { (it as Profile).id == 2 })!! as ProfileListViewHolder
        row.binding.rootLayout.performClick()
        val opened = app.nextStarted()
        assertEquals(ProfileActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("profile_id", -1))
    }

    /** A tag's users list opened by the tag's name only: the tag is fetched by name (tags?name=), then its users show. */
    @Test
    fun aTagOpenedByNameShowsItsUsers() {
        val activity = openSignedIn { it.putExtra("user_list_type", "TAGGED_USERS"); it.putExtra("tag_name", "Pop") }
        val list = activity.findViewById<FollowUserView>(R.id.followUserView).binding.contentRecyclerView
        idleUntil({ activity.window.decorView }) { "Editors" in texts(list) }
        assertTrue(texts(list).toString(), "Editors" in texts(list))
    }

    /** The landing's Suggested people tab: its See all opens the suggested users list. */
    @Test
    fun theLandingsSuggestedPeopleTabOpensTheList() {
        app.signIn("demo", "demo")
        DeviceInfo(app).markFirstLaunchDone() // past the first start, whose tour opens first
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val root = landing.window.decorView
        val tabs = landing.tabs
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == app.getString(R.string.msg_suggested_people) }.select()
        // Until the tab's page is on the screen, with its See all in the window.
        val seeAll = { find(root, SuggestedUsersView::class.java)?.binding?.followSkipAction }
        idleUntil({ root }) { seeAll()?.let { it.isShown && android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.right <= root.width } } == true }
        while (shadowOf(app).nextStartedActivity != null) Unit
        seeAll()!!.performClick()
        val opened = app.nextStarted()
        assertEquals("SUGGESTED_USERS", opened.getStringExtra("user_list_type"))
        val activity = Robolectric.buildActivity(FollowUserActivity::class.java, opened).setup().get()
        val list = activity.findViewById<FollowUserView>(R.id.followUserView).binding.contentRecyclerView
        idleUntil({ activity.window.decorView }) { "Editors" in texts(list) }
        assertTrue(texts(list).toString(), "Editors" in texts(list))
    }
}
