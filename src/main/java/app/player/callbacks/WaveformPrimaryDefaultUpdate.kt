package app.player.callbacks

import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition

/**
 * Animates the primary wave with the fixed primary colour: what the waveform binding does when the
 * track's artwork, whose palette would colour the wave, cannot be loaded.
 */
class WaveformPrimaryDefaultUpdate(
    val playerView: ExpandedPlayerContentView,
    val waveform: DraneraWaveformDataAndTransition,
    val animate: Boolean
) : Function0<Unit> {

    override fun invoke() {
        ExpandedPlayerContentView.animatePrimaryWave(playerView, waveform,
            ContextCompat.getColor(playerView.context, R.color.waveform_primary), animate)
    }
}

/** The waveform updater's form of the same fallback, with the primary colour it draws the wave in. */
class WaveformPaletteFallback(
    val playerView: ExpandedPlayerContentView,
    val waveform: DraneraWaveformDataAndTransition,
    val resetProgress: Boolean
) : Function0<Unit> {

    override fun invoke() {
        ExpandedPlayerContentView.animatePrimaryWave(playerView, waveform,
            ContextCompat.getColor(playerView.context, R.color.tab_indicator_selected), resetProgress)
    }
}
