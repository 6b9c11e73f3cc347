/*
 * Fills the expanded player for a track once its waveform view is ready. It writes the song
 * details and colours the primary waveform from the track's artwork or a default colour. When a
 * transition applies, it then colours the secondary waveform from the next track's image. Artwork
 * goes through the player's image manager, whose success callback draws with a palette colour and
 * whose error callback uses a fallback. The secondary constructor wraps plain values in Ref boxes,
 * and their elements are read only when invoke runs.
 */
package app.player.callbacks

import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.common.WaveformView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition
import kotlin.jvm.internal.Ref

class WaveformBindingUpdate(val hostView: ExpandedPlayerContentView,
                            val playerView: ExpandedPlayerContentView,
                            val track: Ref.ObjectRef<TrackProduct?>,
                            val waveform: DraneraWaveformDataAndTransition,
                            val animate: Boolean,
                            val hasNextTrack: Ref.IntRef,
                            val nextImage: Ref.ObjectRef<String?>) : (WaveformView) -> Unit {

    /** The form the waveform updater builds it in, with the values themselves. */
    constructor(hostView: ExpandedPlayerContentView, playerView: ExpandedPlayerContentView, track: TrackProduct?,
                waveform: DraneraWaveformDataAndTransition, animate: Boolean, hasNextTrack: Int, nextImage: String?) :
        this(hostView, playerView, Ref.ObjectRef<TrackProduct?>().also { it.element = track }, waveform, animate, Ref.IntRef().also { it.element = hasNextTrack }, Ref.ObjectRef<String?>().also { it.element = nextImage })

    override fun invoke(it: WaveformView) {
        // Fails early when the host view has not been bound yet
        hostView.binding
        val binding = playerView.binding
        val currentTrack = track.element

        // A null track gives empty labels and a non-explicit flag.
        val displayName = currentTrack?.getDisplayName(playerView.context) ?: ""
        val artistString = currentTrack?.getCreatorString(playerView.context, playerView.config) ?: ""
        binding.songDetails.setSongDetails(displayName, artistString, currentTrack?.isExplicit ?: false)
        // With no image, the wave is drawn straight away in waveform_primary; otherwise
        // WaveformPaletteUpdate applies the artwork's palette colour on success.
        if (track.element?.image == null) {
            ExpandedPlayerContentView.animatePrimaryWave(playerView, waveform,
                ContextCompat.getColor(playerView.context, R.color.waveform_primary), animate)
        } else {
            val imageManager = playerView.imageManager
            // The manager is bound, given the URL and sized to artworkSize before downloading; the
            // same instance is reconfigured for the next image below.
            imageManager.bindView(playerView)
            imageManager.setUrl(track.element!!.image!!)
            imageManager.buildThumborUrl(playerView.artworkSize)
            imageManager.downloadAndLoad(
                onError = WaveformPrimaryDefaultUpdate(playerView, waveform, animate),
                onSuccess = WaveformPaletteUpdate(playerView, waveform, animate))
        }

        // All three must hold, e.g. an anchor time of 0f skips the secondary wave even with a next
        // track and image.
        if (waveform.nextTrack0SecondAnchorTime > 0f && hasNextTrack.element != 0 && waveform.waveformForNextTrack?.yAxis != null) {
            if (nextImage.element == null) {
                // hasNextTrack.element is passed where the animators take an offset, here and in
                // WaveformStartUpdate and WaveformEndUpdate.
                ExpandedPlayerContentView.animateSecondaryWave(playerView, waveform, hasNextTrack.element,
                    ContextCompat.getColor(playerView.context, R.color.waveform_secondary))
            } else {
                val imageManager = playerView.imageManager
                imageManager.bindView(playerView)
                imageManager.setUrl(nextImage.element!!)
                imageManager.buildThumborUrl(playerView.artworkSize)
                imageManager.downloadAndLoad(
                    onError = WaveformStartUpdate(playerView, waveform, hasNextTrack),
                    onSuccess = WaveformEndUpdate(playerView, waveform, hasNextTrack))
            }
        } else {
            // -1 marks that no transition start or dranera track applies.
            playerView.binding.waveformDisplay.transitionStart = -1f
            playerView.draneraTrackId = -1
        }

        // Secondary seeking is enabled and both stale flags are cleared on every path.
        playerView.binding.seekSecondary.isEnabled = true

        playerView.primaryWaveStale = false
        playerView.secondaryWaveStale = false
    }
}
