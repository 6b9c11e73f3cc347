/*
 * Seek bar listener for the expanded player. While the user drags, it shows the speed-scaled
 * position as text; on release it restores state, schedules a delayed task and hands the seek to
 * the music service. Mode 0 reads the maximum from seekVolume, while any other mode reads it from
 * seekSecondary and also mirrors progress onto the waveform. The seekingByUser flag is set on
 * touch start and cleared on touch end, bracketing each drag.
 */
package app.player.callbacks

import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import app.helpers.ViewUtils
import app.helpers.formatDuration
import com.galraro.R
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import androidx.core.content.ContextCompat

class SeekBarProgressListener(
    private val playerView: ExpandedPlayerContentView,
    private val mode: Int
) : SeekBar.OnSeekBarChangeListener {

    /**
     * This handler is tied to the main looper. Touch start clears every task pending on it, so a
     * delayed task from an earlier release cannot fire during a new drag.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Only user drags update the text. Progress is scaled by playbackSpeedRatio, so
                // progress 120000 at ratio 1.5 shows 180000 ms. Hours appear once max times ratio
                // reaches an hour: max 3000000 at ratio 1.5 gives 4500000 and includes hours,
                // while at ratio 1.0 it does not.
                if (fromUser) {
                    val pv = playerView
                    pv.binding.positionText.text = ViewUtils.formatDuration(
                        (progress * pv.playbackSpeedRatio).toLong(),
                        pv.context,
                        shortFormat = false,
                        // 3.6E6 ms is one hour
                        includeHours = pv.binding.seekVolume.max * pv.playbackSpeedRatio >= 3.6E6f
                    )
                }
            }
            else -> {
                if (fromUser) {
                    val pv = playerView
                    pv.binding.positionText.text = ViewUtils.formatDuration(
                        (progress * pv.playbackSpeedRatio).toLong(),
                        pv.context,
                        shortFormat = false,
                        // 3.6E6 ms is one hour
                        includeHours = pv.binding.seekSecondary.max * pv.playbackSpeedRatio >= 3.6E6f
                    )
                    pv.binding.waveform.progress = progress
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        handler.removeCallbacksAndMessages(null)
        playerView.seekingByUser = true
        seekBar?.thumb = ContextCompat.getDrawable(playerView.context, R.drawable.seekbar_thumb_selected)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
                val pv = playerView
                pv.seekingByUser = false
                // Records the playback position at the moment of release.
                pv.lastSeekPosition = pv.lastPlaybackPosition.toInt()
                // The delayed task runs 1500 ms after release unless a new drag starts first and
                // removes it.
                handler.postDelayed(PlayerDelayedTask(pv, 4), 1500L)
                seekBar?.thumb = ContextCompat.getDrawable(pv.context, R.drawable.seekbar_thumb)
                // The seek bar, which may be null, is passed to the service action together with
                // this listener's mode index.
                ViewUtils.bindService(pv.context, MusicPlayerServiceImpl::class, SeekCompletionAction(seekBar, 0))
            }
            else -> {
                val pv = playerView
                pv.seekingByUser = false
                pv.lastSeekPosition = pv.lastPlaybackPosition.toInt()
                handler.postDelayed(PlayerDelayedTask(pv, 5), 1500L)
                seekBar?.thumb = ContextCompat.getDrawable(pv.context, R.drawable.seekbar_thumb)
                ViewUtils.bindService(pv.context, MusicPlayerServiceImpl::class, SeekCompletionAction(seekBar, 1))
            }
        }
    }
}
