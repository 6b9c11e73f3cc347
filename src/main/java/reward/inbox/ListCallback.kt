/*
 * Applies the answer of an inbox request to InboxPresenter and its view. Cases 0 and 1 answer the
 * refresh request, and cases 2 and 3 (else) answer a page load. Each case first clears the
 * presenter's matching request field so that the request is not subscribed again.
 */
package reward.inbox

import app.helpers.ViewUtils
import app.player.callbacks.IntentExtrasBuilder
import com.galraro.R
import com.galraro.data.reward.model.RewardMessage
import callbacks.ResultCallback
import retrofit2.HttpException

// Result handler for the inbox list; caseIndex selects the request and whether it succeeded or failed.
class ListCallback(
  val presenter: InboxPresenter,
  val caseIndex: Int
) : ResultCallback {

  override fun invoke(result: Any?): Unit {
    when (caseIndex) {
      0 -> {
        // The refresh result is an Int, and it builds the predicate used on the next lines.
        val position = result as Int
        presenter.refreshRequest = null
        val items = presenter.items
        val predicate = IntentExtrasBuilder(position, 8)
        // Removes in place every loaded message the predicate accepts, then redraws the list that
        // is left.
        items.removeAll { predicate(it) as Boolean }
        val view = presenter.view
        view.showMessages(items, null)
        Unit
      }
      // The refresh failed, so the unchanged list is shown again with an error toast.
      1 -> {
        presenter.refreshRequest = null
        val view = presenter.view
        val items = presenter.items
        view.showMessages(items, null)
        val context = presenter.view.context
        ViewUtils.showToast(R.string.reward_messages_update_error, context, 0)
        Unit
      }
      2 -> {
        val page = result as List<RewardMessage>
        presenter.loadRequest = null
        val items = presenter.items
        items.addAll(page)
        val view = presenter.view
        // For example, with pageSize 20, a page of 20 gives hasMore true and a page of 12 gives
        // false.
        val hasMore = page.size >= presenter.pageSize
        view.showMessages(items, hasMore)
        Unit
      }
      else -> {
        val error = result as Throwable
        presenter.loadRequest = null
        // A 404 means there are no more messages, not a failure.
        if (error is HttpException && error.code() == 404) {
          val items = presenter.items
          // With nothing loaded, only the empty layout stays visible.
          if (items.isEmpty()) {
            val viewBinding = presenter.view.binding
            viewBinding.swipeRefresh.setRefreshing(false)
            ViewUtils.hide(viewBinding.messageList, null)
            ViewUtils.hide(viewBinding.loadingView, null)
            ViewUtils.hide(viewBinding.retryButton, null)
            ViewUtils.show(viewBinding.emptyLayout, null)
          } else {
            val view = presenter.view
            view.showMessages(items, false)
          }
        } else {
          // Other errors hide the list and show the retry button.
          val viewBinding = presenter.view.binding
          viewBinding.swipeRefresh.setRefreshing(false)
          ViewUtils.hide(viewBinding.messageList, null)
          ViewUtils.hide(viewBinding.loadingView, null)
          ViewUtils.show(viewBinding.retryButton, null)
          ViewUtils.hide(viewBinding.emptyLayout, null)
        }
        Unit
      }
    }
  }
}
