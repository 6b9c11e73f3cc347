package app.consumers

import player.presenter.ExpandedPlayerPresenter

/**
 * The expanded player's look at a value on its way; [kind] 11: once a song is stored for download,
 * the user's profile records downloading for offline play (where the app syncs its users).
 */
class PresenterConsumer(private val presenter: ExpandedPlayerPresenter, private val kind: Int) :
    io.reactivex.functions.Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            11 -> if (presenter.config.syncUserEnabled) presenter.interactor.userRepository.trackDownload()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
