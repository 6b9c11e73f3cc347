/*
 * Signs in, opens the rewards inbox, lays out its message list and taps the first row's menu
 * action. It then builds MessageActivity from the very intent that was started and checks its
 * title and content. While waiting, the test only peeks at the started intent; it takes it once,
 * so the intent can be handed to the next screen.
 */
package com.galraro.presentation.reward.view

import android.view.View
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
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

/** The rewards inbox lists the user's messages from the stand-in; tapping one opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class MessageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    @Test
    fun inboxMessageOpens() {
        app.signIn("demo", "demo")
        val inbox = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        val list = inbox.binding.value.rewardView.binding.messageList
        // Waits until the adapter has rows and the list is visible; either condition alone does
        // not end the wait.
        idleUntil { list.adapter!!.itemCount > 0 && list.visibility == View.VISIBLE }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        // A fixed 1080 by 2000 layout gives row 0 a bound holder to fetch.
        list.layout(0, 0, 1080, 2000)
        val row = list.findViewHolderForAdapterPosition(0) as MessageViewHolder
        assertEquals("Welcome to the inbox", row.binding.titleText.text.toString())
        row.binding.menuAction.performClick()
        idleUntil { shadowOf(inbox).peekNextStartedActivity() != null }

        val opened = shadowOf(inbox).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, opened.component!!.className)
        val message = Robolectric.buildActivity(MessageActivity::class.java, opened).setup().get()
        idleUntil { message.binding.messageTitle.text.isNotEmpty() }
        assertEquals("Welcome to the inbox", message.binding.messageTitle.text.toString())
        // trim drops whitespace around the body text, so only the words are compared.
        assertEquals("Your first message.", message.binding.messageContent.text.toString().trim())
    }
}
