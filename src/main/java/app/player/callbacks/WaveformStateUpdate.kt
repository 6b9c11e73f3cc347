/*
 * Runs the transition animation in the fixed waveform_secondary colour, using the offsets, animate
 * flag and tracks it holds. It mirrors WaveformBitmapColorUpdate, which passes a colour taken from
 * artwork instead.
 */
package app.player.callbacks

import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition
import kotlin.jvm.internal.Ref

/**
 * All arguments but playerView and waveform are Ref boxes; the secondary constructor wraps plain
 * values in fresh boxes that nothing else holds.
 */
class WaveformStateUpdate(val playerView: ExpandedPlayerContentView, val waveform: DraneraWaveformDataAndTransition, val startOffset: Ref.IntRef, val animate: Ref.BooleanRef,
                          val endOffset: Ref.IntRef, val currentTrack: Ref.ObjectRef<TrackProduct?>, val nextTrack: Ref.ObjectRef<TrackProduct?>) : Function0<Unit> {

    /** The form the waveform updater builds it in, with the values themselves. */
    constructor(playerView: ExpandedPlayerContentView, waveform: DraneraWaveformDataAndTransition, startOffset: Int, animate: Boolean,
                endOffset: Int, currentTrack: TrackProduct?, nextTrack: TrackProduct?) :
        this(playerView, waveform, Ref.IntRef().also { it.element = startOffset }, Ref.BooleanRef().also { it.element = animate }, Ref.IntRef().also { it.element = endOffset }, Ref.ObjectRef<TrackProduct?>().also { it.element = currentTrack }, Ref.ObjectRef<TrackProduct?>().also { it.element = nextTrack })

    override fun invoke() {
        // Elements are read when invoke runs, so writes to a shared box between construction and
        // the call are used.
        ExpandedPlayerContentView.animateTransition(playerView, waveform, startOffset.element, animate.element, endOffset.element,
            ContextCompat.getColor(playerView.context, R.color.waveform_secondary), currentTrack.element, nextTrack.element)
    }
}
