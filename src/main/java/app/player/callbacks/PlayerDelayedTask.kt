/*
 * Performs one delayed step on the expanded player view chosen by mode. The step refreshes the
 * dranera waveform state, shows the controls, scrolls the lyrics list to the current line, or
 * clears aiDraneraProcessingStoryIndex.
 */
package app.player.callbacks

import app.launcher.AppLog
import com.galraro.presentation.player.view.ExpandedPlayerContentView

class PlayerDelayedTask(private val playerView: ExpandedPlayerContentView, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                AppLog.debug("Dranera --> WAVEFORM: invalidate waveform due to expand player onDraneraWaveformDataReady")
                playerView.refreshDraneraState(true, false)
            }
            1 -> playerView.showControls()
            2 -> {
                // Mode 2 skips the scroll while the list has no layout manager. Mode 3 clears
                // pendingRefresh and then scrolls without that check.
                if (playerView.binding.lyricsList.layoutManager != null) {
                    playerView.binding.lyricsList.smoothScrollToPosition(playerView.currentLyricsIndex)
                }
            }
            3 -> {
                playerView.pendingRefresh = false
                playerView.binding.lyricsList.smoothScrollToPosition(playerView.currentLyricsIndex)
            }
            4 -> playerView.aiDraneraProcessingStoryIndex = null
            else -> playerView.aiDraneraProcessingStoryIndex = null
        }
    }
}
