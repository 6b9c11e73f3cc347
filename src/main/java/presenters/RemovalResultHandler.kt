package presenters

import reward.inbox.InboxPresenter

/**
 * Ends a message archiving started from the inbox: kind 0 on success, kind 1 on failure. Either
 * way the request is cleared so the next archive tap is taken; a failure reloads the list so the
 * row taken out before the request shows again.
 */
class RemovalResultHandler(val presenter: InboxPresenter, val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        presenter.removeRequest = null
        if (kind == 1) presenter.reload()
    }
}
