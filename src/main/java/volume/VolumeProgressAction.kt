package volume

import android.view.KeyEvent
import android.widget.SeekBar
import app.videoplayer2.volumeSuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * A seek bar's progress handler as the players build it (target, continuation, kind); the body is
 * volumeSuspendLambda's branch for the kind: 1 sets the expanded player's volume to the progress,
 * 0 shows the video player's position label.
 */
class VolumeProgressAction(
    private val target: KeyEvent.Callback,
    private val continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, SeekBar?, Int, Boolean) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, seekBar: SeekBar?, progress: Int, fromUser: Boolean) =
        volumeSuspendLambda(kind, progress, target)
}
