/*
 * Acts as the click callback for message rows, with kind choosing the action. Kind 0 opens
 * MessageActivity for the tapped message through the presenter's router and messageLauncher, and
 * any other kind archives it. Archiving removes the row from the adapter at once, then sends a
 * status change to ARCHIVED. The request and its subscription are kept on the presenter, and two
 * RemovalResultHandler instances receive the success and error outcomes.
 */
package reward.list

import com.galraro.presentation.reward.view.MessageActivity
import com.galraro.presentation.reward.view.RewardView
import com.galraro.data.reward.model.RewardMessage
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.helpers.applySchedulers
import app.player.callbacks.IntentExtrasBuilder
import presenters.RemovalResultHandler
import repository.ArchivedMessageMapper

class MessageClickHandler(val view: RewardView, val kind: Int) : (RewardMessage) -> Unit {
    override fun invoke(message: RewardMessage) {
        when (kind) {
            0 -> {
                val presenter = view.presenter
                val messageId = message.messageId
                val router = presenter.router
                val context = router.context
                context.startActivity(MessageActivity::class, router.messageLauncher, IntentExtrasBuilder(messageId, 9))
            }
            else -> {
                val presenter = view.presenter
                // Ignored while an earlier removal is still pending
                if (presenter.removeRequest == null) {
                    val rewardView = presenter.view
                    val messageId = message.messageId
                    // The row is found by messageId rather than by a bound position, so positions
                    // shifted by earlier removals do not matter.
                    val adapter = rewardView.binding.messageList.adapter as MessageAdapter
                    val messages = adapter.messages
                    val index = messages.indexOfFirst { it.messageId == messageId }
                    messages.removeAt(index)
                    // The row disappears before the server answers.
                    adapter.notifyItemRemoved(index)
                    // Sends the message's current status together with ARCHIVED, and maps the
                    // response with the archived message before it reaches the handlers.
                    val request = presenter.repository.api
                        .updateStatus(message.messageId, message.status, RewardMessage.Status.ARCHIVED)
                        .map(ArchivedMessageMapper(message, 6))
                        .applySchedulers()
                    // Storing the request is what makes the null check above block another
                    // removal.
                    presenter.removeRequest = request
                    presenter.removeSubscription = request.subscribeBy(RemovalResultHandler(presenter, 0), RemovalResultHandler(presenter, 1))
                }
            }
        }
    }
}
