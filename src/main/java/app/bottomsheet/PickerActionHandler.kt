/*
 * Adapts four callbacks of the player controls dialog to one single-argument function, choosing
 * the behaviour by kind and casting the argument to the type that branch expects.
 */
package app.bottomsheet

import androidx.appcompat.app.AlertDialog
import app.helpers.DialogActionListener
import app.helpers.ViewUtils
import app.intent.ActivityClickListener
import com.galraro.R
import com.galraro.service.music.MusicPlayerServiceImpl

class PickerActionHandler(val owner: PlayerControlsDialog, val kind: Int)
: (Any?) -> Unit
{

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // If the argument's type does not match the chosen kind, the cast throws
                // ClassCastException.
                val position = p1 as Int
                // The position reaches the music service only as a seekto extra on the bind
                // intent; the service is not called directly.
                ViewUtils.bindService(owner.context, MusicPlayerServiceImpl::class) { it.putExtra("seekto", position) }
            }
            1 -> {
                val builder = p1 as AlertDialog.Builder
                    builder.setTitle( R.string.clear_queue)
                    builder.setPositiveButton(R.string.end, ActivityClickListener(owner, 17))
                    builder.setNegativeButton(R.string.cancel, DialogActionListener(12))
            }
            2 -> {
                val refreshDetails = p1 as Boolean
                if (refreshDetails) owner.dismiss()
            }
            else -> {
                val position_seek = p1 as Int
                // The bound service seeks first and the presenter's progress is updated after it,
                // so the UI follows the service; playerService must already be set or !! throws.
                owner.playerService!!.seekTo(position_seek.toLong())
                owner.presenter.updateProgress(position_seek)
            }
        }
        return Unit
    }

}
