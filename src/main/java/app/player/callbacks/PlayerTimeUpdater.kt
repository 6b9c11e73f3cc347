/*
 * Handles seek-bar progress for two player views, and mode chooses between them. In mode 0 the bar
 * is the tempo slider of an ExpandedPlayerContentView: a move by the user updates the view's tempo
 * fields, then the tempo, BPM, duration and position labels are redrawn. For user moves only, the
 * player service is then started with action 3. Any other mode treats the view as an
 * HPPlayerContentView and, on user moves, shows the time along with the album and artist of the
 * segment under the indicator.
 */
package app.player.callbacks

import android.widget.SeekBar
import app.utils.formatTime
import app.utils.startServiceWithIntent
import com.galraro.R
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

class PlayerTimeUpdater(
    val view: CollapsedPlayerContentView,
    val mode: Int
) : suspend (CoroutineScope, SeekBar?, Int, Boolean) -> Unit {

    /** The form the player views build it in, with the continuation of a suspend lambda not yet running. */
    constructor(view: CollapsedPlayerContentView, continuation: Any?, mode: Int) : this(view, mode)

    override suspend fun invoke(scope: CoroutineScope, seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                val expandedView = view as ExpandedPlayerContentView
                if (fromUser) {
                    // Maps the slider offset from its centre to a tempo change of up to 15 percent either way.
                    val half = expandedView.binding.verticalSeek.max / 2
                    val offsetTop = progress - half
                    // With max 200, half is 100: progress 150 gives an offset of 50 and a value of
                    // 7.5, which truncates to 7, while progress 50 truncates toward zero to -7.
                    val tempoProgress = (if (offsetTop > 0) 15.000001f / half * offsetTop else -abs(-15.000001f / half * offsetTop)).toInt()
                    expandedView.tempoProgress = tempoProgress
                    // For example, tempo 7 gives a factor of 1.07 and a ratio of about 0.935.
                    expandedView.tempoFactor = (tempoProgress + 100f) / 100f
                    expandedView.playbackSpeedRatio = 1 / expandedView.tempoFactor
                }
                expandedView.binding.tempoLabel.text = expandedView.context.getString(R.string.player_settings_slider_label, expandedView.tempoProgress)
                val originalBpm = expandedView.originalBpm
                // A negative BPM leaves the label untouched, and 0 and 999 each show a fixed
                // string. Any other value is scaled by the tempo; for example, 120 at factor 1.07
                // becomes 128.
                if (originalBpm >= 0) {
                    val scaledBpm = (originalBpm * expandedView.tempoFactor).toInt()
                    val bpmLabel = if (originalBpm != 0) {
                        if (originalBpm != 999) scaledBpm.toString() else expandedView.context.getString(R.string.bpm_too_fast)
                    } else {
                        expandedView.context.getString(R.string.bpm_missing)
                    }
                    expandedView.binding.bpmText.text = bpmLabel
                }
                // Times are scaled by the ratio to give real time at the current speed; for
                // example, 60000 ms at ratio 0.8 shows 48000 ms.
                expandedView.binding.durationText.text =
                    (expandedView.trackDurationMs * expandedView.playbackSpeedRatio).toLong().formatTime(expandedView.context)
                val trackSeekBar = expandedView.binding.seekVolume
                expandedView.binding.positionText.text = (trackSeekBar.progress * expandedView.playbackSpeedRatio).toLong().formatTime(
                    expandedView.context,
                    showHours = trackSeekBar.max * expandedView.playbackSpeedRatio >= 3.6E06f
                )
                if (fromUser) {
                    startServiceWithIntent(expandedView.context, MusicPlayerServiceImpl::class, PlayerServiceAction(expandedView, 3))
                }
            }
            else -> {
                if (fromUser) {
                    val hpView = view as HPPlayerContentView
                    // Here the progress is in seconds, so hours are shown once the indicator's max
                    // reaches 3600.
                    hpView.binding.titleText.text = progress.toLong().formatTime(
                        hpView.context,
                        isSeconds = true,
                        showHours = hpView.binding.progressIndicator.max >= 3600
                    )
                    // Takes the first segment whose half-open range [start, start + duration)
                    // contains the progress; if none matches, the album and artist texts stay as
                    // they are.
                    val item = hpView.durations.firstOrNull { current ->
                        hpView.binding.progressIndicator.progress >= current.start &&
                            hpView.binding.progressIndicator.progress < current.start + current.duration
                    }
                    if (item != null) {
                        hpView.binding.albumText.setText(item.album)
                        hpView.binding.artistText.setText(item.artist)
                    }
                }
            }
        }
    }
}
