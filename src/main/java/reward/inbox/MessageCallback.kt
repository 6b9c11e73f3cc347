/*
 * Applies the answer of a message-screen request to MessagePresenter. Cases 0 and 1 answer a
 * redeem, 2 and 3 load the message, and 4 and 5 (else) answer the read-status update. Each case
 * first clears its request field so that onResume does not subscribe to it again. Cases 0 and 4
 * set statusChanged, so finish returns the new status to the caller.
 */
package reward.inbox

import ads.DialogHolder
import app.helpers.ViewUtils
import app.sync2.ConstantStatusMapper
import app.sync2.EventSourceAdapter
import com.galraro.R
import com.galraro.data.reward.model.RewardMessage
import callbacks.ResultCallback
import reward.badge.RewardBadgeRepository

// Result handler for the message screen; caseIndex selects the request and whether it succeeded or failed.
class MessageCallback(
  val owner: MessagePresenter,
  val caseIndex: Int
) : ResultCallback {

  override fun invoke(result: Any?): Unit {
    when (caseIndex) {
      0 -> {
        val status = result as RewardMessage.Status
        // Clearing this lets redeem() start a new request.
        owner.redeemRequest = null
        owner.message!!.status = status
        owner.statusChanged = true
        // Config decides whether the screen is redrawn with the new status.
        if (owner.config.refreshMessageOnRedeem) {
          owner.view.showMessage(owner.message!!)
        }
        ViewUtils.showToast(R.string.reward_messages_redeem_confirmation, owner.view, 0)
        val emptyParams = emptyMap<String, Any>()
        val t = owner.analytics
        t.logAppsFlyerEvent(t.context, "reward_redeem", emptyParams)
        Unit
      }
      1 -> {
        owner.redeemRequest = null
        ViewUtils.showToast(R.string.reward_messages_redeem_error, owner.view, 0)
        Unit
      }
      2 -> {
        val loaded = result as RewardMessage
        owner.messageRequest = null
        // The loaded message replaces any earlier one before it is shown.
        owner.message = loaded
        owner.view.showMessage(owner.message!!)
        val msg = owner.message!!
        // Opening an unread message marks it as read.
        if (msg.status == RewardMessage.Status.UNREAD) {
          val newStatus = RewardMessage.Status.READ
          val current = owner.message!!
          val adapter = owner.facade as EventSourceAdapter
          val messageId = current.messageId
          val oldStatus = current.status
          // Both the old and new status are passed to the repository.
          val update = (adapter.repository as RewardBadgeRepository).updateStatus(messageId, oldStatus, newStatus)
          // The mapper makes the success value newStatus, which case 4 writes into the message.
          val request = ViewUtils.applySchedulers(update.map(ConstantStatusMapper(newStatus)))
          owner.statusRequest = request
          // This answer is handled by cases 4 and 5 of a new MessageCallback.
          owner.statusDisposable = ViewUtils.subscribe(request, MessageCallback(owner, 4), MessageCallback(owner, 5))
        }
        Unit
      }
      3 -> {
        owner.messageRequest = null
        val view = owner.view
        // Any shared dialog is dismissed and its holder reset before the screen closes.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        ViewUtils.showToast(R.string.reward_messages_message_not_found, view, 0)
        ViewUtils.hide(view.binding.messageContent, null)
        ViewUtils.hide(view.binding.messageActions, null)
        // Closes through the presenter's finish, which reports a result only if statusChanged is
        // set.
        view.presenter.finish()
        Unit
      }
      4 -> {
        val status = result as RewardMessage.Status
        owner.statusRequest = null
        owner.message!!.status = status
        owner.statusChanged = true
        val emptyParams = emptyMap<String, Any>()
        val t = owner.analytics
        t.logAppsFlyerEvent(t.context, "inbox_message_read", emptyParams)
        Unit
      }
      else -> {
        // A failed read update leaves the message status and statusChanged as they were.
        owner.statusRequest = null
        Unit
      }
    }
  }
}
