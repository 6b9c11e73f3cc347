/*
 * Handles two callbacks for the reward list screen. A pull-to-refresh asks the presenter to
 * reload, and a returned activity result carries one message's new status back into the list. On
 * RESULT_OK with data, the id and serialized status are read from the extras. The status is then
 * written into the presenter's messages and, if the row is shown, into the adapter's entry, and
 * that row is rebound.
 */
package reward.list

import com.galraro.presentation.reward.view.RewardView
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galraro.data.reward.model.RewardMessage
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MessageResultListener(val view: RewardView) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {
        view.presenter.reload()
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val messageId = data.getIntExtra("message_id", -1)
                // The class-typed getSerializableExtra exists from API 33. Older versions use the
                // untyped call with a safe cast, which yields null on a type mismatch.
                val messageStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data.getSerializableExtra("message_status", RewardMessage.Status::class.java) else
                    data.getSerializableExtra("message_status") as? RewardMessage.Status
                val presenter = view.presenter
                val status = messageStatus!!
                // The presenter's list is expected to hold this id, because first throws when no
                // element matches.
                presenter.messages.first { it.messageId == messageId }.status = status
                val rewardView = presenter.view
                val adapter = rewardView.binding.messageList.adapter as MessageAdapter
                val messages = adapter.messages
                val index = messages.indexOfFirst { it.messageId == messageId }
                // The adapter may not hold the message, and in that case indexOfFirst returns -1
                // and the adapter is left untouched.
                if (index != -1) {
                    messages[index].status = status
                    // Rebinding reruns the status styling in onBindViewHolder for this row only.
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
