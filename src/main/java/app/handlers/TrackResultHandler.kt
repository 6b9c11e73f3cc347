package app.handlers

import player.presenter.ExpandedPlayerPresenter

/**
 * The expanded player's result for the song [trackId]; [kind] 3: the song is stored for download,
 * so the sync service queues it within the songs product, and the user's profile records
 * downloading for offline play (where the app syncs its users).
 */
class TrackResultHandler(private val presenter: ExpandedPlayerPresenter, private val trackId: Int, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> {
            presenter.view.syncService?.syncSong(trackId)
            if (presenter.config.syncUserEnabled) presenter.interactor.userRepository.trackDownload()
            presenter.view.showDownloadingState()
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
