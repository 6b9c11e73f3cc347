/*
 * Draws the primary waveform in the light muted colour of the current track's artwork, falling
 * back to waveform_primary when the palette has none; WaveformBindingUpdate uses it as the success
 * handler.
 */
package app.player.callbacks

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.galraro.R
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition

class WaveformPaletteUpdate(val playerView: ExpandedPlayerContentView, val waveform: DraneraWaveformDataAndTransition, val animate: Boolean) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {
        ExpandedPlayerContentView.animatePrimaryWave(playerView, waveform, androidx.palette.graphics.Palette.Builder(p1).generate()
            .getColorForTarget(androidx.palette.graphics.Target.LIGHT_MUTED, ContextCompat.getColor(playerView.context, R.color.waveform_primary)), animate)
    }
}
