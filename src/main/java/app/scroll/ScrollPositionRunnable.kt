package app.scroll

import app.helpers.withBoundService
import app.player.callbacks.TrackCarouselAdapter
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl

/**
 * Runs once a carousel settles on [position]; [kind] 1: the collapsed player's track carousel (the
 * queue in play order), where settling on another track than the playing one plays that track.
 */
class ScrollPositionRunnable(
    private val adapter: TrackCarouselAdapter,
    private val position: Int,
    private val playerContent: CollapsedPlayerContentView,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> if (position in adapter.products.indices) {
                playerContent.context.withBoundService(MusicPlayerServiceImpl::class) { service ->
                    if (service.currentTrackInfo()?.indexInPlayOrder != position) service.dispatcher().playAtIndex(position)
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
