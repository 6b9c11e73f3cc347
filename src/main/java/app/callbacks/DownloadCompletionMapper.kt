package app.callbacks

import app.audiobook.AudiobookPresenter

/**
 * Runs when the audiobook screen's download request is subscribed (doOnSubscribe, kind 2): the
 * book counts as being downloaded and its header shows the download in progress, until the
 * request's failure handler (AudiobookCallback 1) resets both.
 */
class DownloadCompletionMapper(
    @JvmField val presenter: AudiobookPresenter,
    @JvmField val kind: Int
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            2 -> {
                presenter.isLoading = true
                presenter.view.showDownloadProgressing()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
