/*
 * Writes the current and next tracks' names and creators into the song details header, showing a
 * missing track as empty text. When autoScrolled is set, it snaps the cover carousel to position
 * and sets trackChanged, a Ref the creator of this task also holds, to true. It always ends by
 * clearing imageXOvershoot and primaryWaveStale.
 */
package app.player.callbacks

import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlin.jvm.internal.Ref

class TrackInfoUpdater(
    private val playerView: ExpandedPlayerContentView,
    private val currentTrack: TrackProduct?,
    private val nextTrack: TrackProduct?,
    private val position: Int,
    private val trackChanged: Ref.BooleanRef
    ) : Function0 <Unit> {
    override fun invoke(): Unit {
        val binding = playerView.binding
        val title = currentTrack?.getDisplayName(playerView.context).orEmpty()
        val artist = currentTrack?.getCreatorString(playerView.context, playerView.config).orEmpty()
        val nextTitle = nextTrack?.getDisplayName(playerView.context).orEmpty()
        val nextArtist = nextTrack?.getCreatorString(playerView.context, playerView.config).orEmpty()
        val songDetails = binding.songDetails
        songDetails.setIconVisible(false)
        // Ellipsizing is switched off on the title and both artist lines before the new text is
        // set.
        songDetails.titleText.ellipsize = null
        songDetails.artistText.ellipsize = null
        songDetails.titleText.ellipsize = null
        songDetails.artistSubtitleText.ellipsize = null
        songDetails.titleText.text = title
        songDetails.artistText.text = artist
        songDetails.subtitleText.text = nextTitle
        songDetails.artistSubtitleText.text = nextArtist
        if (playerView.autoScrolled) {
            // Undoes the carousel's pending scroll by imageXOvershoot before snapping to the new
            // position.
            playerView.binding.coverCarousel.scrollBy(-playerView.imageXOvershoot, 0)
            playerView.autoScrolled = false
            val productCarouselAdapter = playerView.binding.coverCarousel.adapter as PlayerImageAdapter
            // position goes through the adapter's toAdapterPosition rather than being passed to
            // the layout manager directly.
            playerView.binding.coverCarousel.layoutManager?.scrollToPosition(productCarouselAdapter.toAdapterPosition(position))
            trackChanged.element = true
        }
        // This reset runs even when no scroll happened, so a later run does not scroll back by an
        // overshoot it has already undone.
        playerView.imageXOvershoot = 0
        playerView.primaryWaveStale = false
    }
}
