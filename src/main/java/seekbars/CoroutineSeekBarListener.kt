package seekbars

import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A seek bar listener whose handlers, each optional, run as coroutines in [context]: the player
 * sets the ones it needs for its volume and tempo bars.
 */
@OptIn(DelicateCoroutinesApi::class)
class CoroutineSeekBarListener(private val context: CoroutineContext) : SeekBar.OnSeekBarChangeListener {
    var onProgressChanged: (suspend (CoroutineScope, SeekBar?, Int, Boolean) -> Unit)? = null
    var onStartTrackingTouch: (suspend (CoroutineScope, SeekBar?) -> Unit)? = null
    var onStopTrackingTouch: (suspend (CoroutineScope, SeekBar?) -> Unit)? = null

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val handler = onProgressChanged ?: return
        GlobalScope.launch(context) { handler(this, seekBar, progress, fromUser) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        val handler = onStartTrackingTouch ?: return
        GlobalScope.launch(context) { handler(this, seekBar) }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val handler = onStopTrackingTouch ?: return
        GlobalScope.launch(context) { handler(this, seekBar) }
    }
}
