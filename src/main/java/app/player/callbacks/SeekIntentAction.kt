/*
 * Sets an intent's action to seek and puts the seek bar's progress, as a Long, under that same
 * key.
 */
package app.player.callbacks

import android.content.Intent
import android.widget.SeekBar

class SeekIntentAction(val seekBar: SeekBar?, val mode: Int) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.action = "action_seek"
        intent.putExtra("action_seek", seekBar!!.progress.toLong())
    }
}
