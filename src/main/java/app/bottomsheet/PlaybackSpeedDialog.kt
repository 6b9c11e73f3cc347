/*
 * Shows a bottom sheet with a seek bar whose steps map evenly onto the PlaybackSpeed entries, and
 * reports the chosen speed to a callback. onCreate derives stepSize and an offset step from the
 * smallest and largest speeds, then places the bar at startSpeed. Speeds are reported through
 * ViewUtils.bindSeekBar and also through a listener that acts only on user drags.
 */
package app.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import databinding.DialogListItemVideoBinding as SeekBarBinding
import app.helpers.ViewUtils
import seekbars.CoroutineSeekBarListener as SeekBarChangeListener
import app.videoplayer2.PremiumVideoPlayerCallback
import com.galraro.service.music.model.PlaybackSpeed
import app.helpers.onClick
import kotlinx.coroutines.Dispatchers

class PlaybackSpeedDialog(
        context: Context,
        val startSpeed: Float,
        @JvmField
        val onSpeedChanged: PremiumVideoPlayerCallback
) : BaseBottomSheetDialog(context) {

    /**
     * The binding is inflated lazily, on first access in onCreate.
     */
    val binding: Lazy<SeekBarBinding> = lazy({ SeekBarBinding.inflate(LayoutInflater.from(context))})
    @JvmField
    var stepSize = -1f

    @JvmField
    var currentStep = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        applyDisplayMode()

        // force color properties to black by default
        window?.navigationBarColor = ContextCompat.getColor(context, android.R.color.black)

        // Keep the bottom container clear of the navigation bar
        if (!ViewUtils.hasNavigationBar(context)) {
            if (ViewUtils.getNavigationBarHeight(context) > 0) {
                binding.value.bottomContainer.also {
                    it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = ViewUtils.getNavigationBarHeight(context)
                    }
                }
            }
        }

        binding.value.closeButton.onClick {
            dismiss()
        }
        PlaybackSpeed.entries.let {
            // Step equals the speed range divided by the gaps between entries. If speeds ran from
            // 0.5 to 2.0 in seven entries, stepSize is 0.25, currentStep is 2, and a startSpeed of
            // 1.0 puts progress at 2.
            stepSize = (it.maxOf { entry -> entry.playbackSpeed }.minus(
                    it.minOf { entry -> entry.playbackSpeed })).div(
                    (it.size - 1))
            currentStep = ((it.minOf { entry -> entry.playbackSpeed }).div(stepSize).toInt())
            // The bar has one position per entry, from 0 to size minus 1.
            binding.value.seekBar.max = it.size - 1
            binding.value.seekBar.progress = (startSpeed.div(stepSize).minus(currentStep).toInt())
            ViewUtils.bindSeekBar(binding.value.seekBar) { progress ->
                onSpeedChanged.invoke(it.first { speed -> speed.playbackSpeed.equals(progress.times(stepSize) + (currentStep.times(stepSize))) }.playbackSpeed)
            }
        }

        binding.value.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(Dispatchers.Main).apply {
            onProgressChanged = { _, _, progress, fromUser ->
                if (fromUser){
                    onSpeedChanged.invoke(PlaybackSpeed.entries.first { speed -> speed.playbackSpeed.equals(progress.times(stepSize) + (currentStep.times(stepSize))) }.playbackSpeed)
                }

            }
        })
    }
}
