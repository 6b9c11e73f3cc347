package playerview

import android.widget.SeekBar
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import kotlinx.coroutines.CoroutineScope

/**
 * The expanded player's volume bar touch handlers as the view builds them (view, continuation,
 * kind): kind 0 (touch starts) marks the volume as being changed by the user, so the volume
 * observer leaves the bar alone; kind 1 (touch ends) clears the mark.
 */
class ExpandedPlayerSeekListener(
    private val view: ExpandedPlayerContentView,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, SeekBar?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, seekBar: SeekBar?) {
        when (kind) {
            0 -> view.transitionRunning = true
            else -> view.transitionRunning = false
        }
    }
}
