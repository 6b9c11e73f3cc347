/*
 * Walks from my profile to the reward's voucher. A view inside the profile screen starts the
 * inbox, the inbox's second row opens its message, and the message's voucher button starts the
 * redeem screen. Each screen is built from the intent the screen before it started, so the extras
 * arrive as the app sets them.
 */
package com.galraro.presentation.reward.view

import android.view.View
import android.widget.TextView
import app.myprofile.ui.FenriRixView
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.R
import com.galraro.presentation.myprofile.view.MyProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reward.list.MessageViewHolder

/** My profile opens the rewards inbox; the stand-in's reward is listed, and its voucher button shows the voucher code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class RedeemActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /**
     * Looks up a FenriRixView under the given view through backend.find; the wait below treats
     * null as not there yet.
     */
    private fun find(view: View) = backend.find(view, FenriRixView::class.java)

    @Test
    fun rewardVoucherIsShown() {
        app.signIn("demo", "demo")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        idleUntil { find(profile.window.decorView) != null }
        // Clicking this view's close binding is what starts the inbox here.
        find(profile.window.decorView)!!.binding.close.performClick()
        idleUntil { shadowOf(profile).peekNextStartedActivity() != null }
        val inbox = Robolectric.buildActivity(RewardActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val list = inbox.binding.value.rewardView.binding.messageList
        // More than one row is needed, because the reward checked is at position 1.
        idleUntil({ list }) { list.adapter!!.itemCount > 1 && list.visibility == View.VISIBLE }
        // Position 1 is the second message; no explicit layout is done, so its holder must already
        // be laid out once the wait ends.
        val row = list.findViewHolderForAdapterPosition(1) as MessageViewHolder
        assertEquals("A week of Premium", row.binding.titleText.text.toString())

        row.binding.menuAction.performClick()
        idleUntil { shadowOf(inbox).peekNextStartedActivity() != null }
        val message = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(inbox).nextStartedActivity).setup().get()
        idleUntil { message.binding.messageTitle.text.isNotEmpty() }
        assertEquals(View.VISIBLE, message.binding.voucherButton.visibility)
        message.binding.voucherButton.performClick()
        // Read straight after the click with no idling, so the redeem screen must be started
        // within the click itself.
        val opened = shadowOf(message).nextStartedActivity
        assertEquals(RedeemActivity::class.java.name, opened.component!!.className)
        val redeem = Robolectric.buildActivity(RedeemActivity::class.java, opened).setup().get()
        // The voucher code's characters appear spaced out in the view.
        assertEquals("W K 7 P", redeem.findViewById<TextView>(R.id.redeemVoucherText).text.toString())
    }
}
