package app.consumers

import player.presenter.ExpandedPlayerPresenter

/**
 * The expanded player's look at a request as it starts (run on subscribe); [kind] 11: a song
 * download has been asked for, so the player shows it downloading at once.
 */
class PresenterConsumer(private val presenter: ExpandedPlayerPresenter, private val kind: Int) :
    io.reactivex.functions.Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            11 -> presenter.view.showDownloadingState()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
