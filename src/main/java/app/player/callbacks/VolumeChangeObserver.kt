/*
 * Mirrors the volume of stream 3 into the expanded player's seek control when a content change is
 * reported. The last applied level is kept in volume. Changes that leave the level equal, or that
 * arrive during a transition, are dropped without updating it.
 */
package app.player.callbacks

import android.database.ContentObserver
import android.media.AudioManager
import com.galraro.presentation.player.view.ExpandedPlayerContentView

class VolumeChangeObserver(val expandedPlayerContentView: ExpandedPlayerContentView) : ContentObserver(null) {

    var volume: Int = expandedPlayerContentView.context.getSystemService(AudioManager::class.java).getStreamVolume(3)

    override fun deliverSelfNotifications(): Boolean {
        return false
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val streamVolume = expandedPlayerContentView.context.getSystemService(AudioManager::class.java).getStreamVolume(3)
        if (volume == streamVolume) {
            return
        }
        if (expandedPlayerContentView.transitionRunning) {
            return
        }
        // While a sync is pending and the volume is nonzero, the view recomputes the level itself;
        // otherwise the raw level is written to the progress.
        if (ExpandedPlayerContentView.volumeSyncPending && streamVolume != 0) {
            expandedPlayerContentView.updateVolumeLevel()
        } else {
            expandedPlayerContentView.binding.seekProgress.progress = streamVolume
        }
        volume = streamVolume
    }
}
