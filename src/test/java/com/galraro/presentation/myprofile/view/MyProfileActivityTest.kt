package com.galraro.presentation.myprofile.view

import app.myprofile.ui.AudioSettingsView
import app.myprofile.ui.FenriRixView
import app.myprofile.ui.ProfileView
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** My profile shows the signed-in user's name over its three pages: family profiles, profile and settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MyProfileActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun nameAndPagesAreShown() {
        app.signIn("demo", "demo")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil { profile.binding.nameText.text.isNotEmpty() }
        assertEquals("Demo Listener", profile.binding.nameText.text.toString())

        val tabs = profile.activeTab
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(R.string.family_profiles, R.string.profile, R.string.profile_completeness_title).map(app::getString), titles)
        val pages = listOf(FenriRixView::class.java, ProfileView::class.java, AudioSettingsView::class.java)
        for ((index, page) in pages.withIndex()) {
            tabs.getTabAt(index)!!.select()
            // The pager scrolls to the page on animation frames: the looper's clock moves on while it waits.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shown(profile, page) }
            assertTrue("page $index is ${page.simpleName}", shown(profile, page))
        }
    }

    /**
     * The hub's code field: done with no code sends nothing; done with a reward's voucher code redeems it at the stand-in,
     * and its answer (no images) reloads the account, which now holds the subscription the voucher grants; the toast says so
 * and the field is emptied.
     */
    @Test
    fun voucherCodeIsRedeemed() {
        app.signIn("demo", "demo")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil { backend.find(profile.window.decorView, FenriRixView::class.java) != null }
        val hub = backend.find(profile.window.decorView, FenriRixView::class.java)!!
        hub.binding.inputField.onEditorAction(6)
        assertNull(hub.presenter.pendingAccountLoad)
        assertFalse(URL(app.server.baseUrl() + "users/me/messages/502").readText().contains("Redeemed"))

        hub.binding.inputField.setText("WK7P")
        hub.binding.inputField.onEditorAction(6)
        idleUntil { hub.presenter.user?.hasActiveSub == true }
        assertTrue(hub.presenter.user!!.hasActiveSub)
        assertTrue(URL(app.server.baseUrl() + "users/me/messages/502").readText().contains("\"Status\":\"Redeemed\""))
        assertEquals(app.getString(R.string.verification_email_success), ShadowToast.getTextOfLatestToast())
        assertEquals("", hub.binding.inputField.text.toString())
    }

    private fun shown(profile: MyProfileActivity, page: Class<*>): Boolean {
        val pager = profile.binding.viewPager.getChildAt(0) as RecyclerView
        val holder = pager.findViewHolderForAdapterPosition(profile.binding.viewPager.currentItem)
        return holder != null && page.isInstance(holder.itemView) && holder.itemView.isShown
    }
}
