/*
 * Acts as a callback that receives an Intent, stores the audiobook in it as an extra under the key
 * "audiobook" through ViewUtils.putExtras, and returns UnitSingleton.INSTANCE as its result.
 */
package app.intent

import android.content.Intent
import app.lazy.UnitSingleton
import app.helpers.ViewUtils
import com.galraro.data.audiobook.model.Audiobook
import callbacks.ResultCallback

// Puts the audiobook into the intent that starts the target screen.
class AudiobookExtraSetter(val audiobook: Audiobook, val kind: Int) : ResultCallback {
    override fun invoke(p1: Any?): Any {
        // The argument must be an Intent; any other value, including null, makes this cast throw.
        val intent = p1 as Intent
        when(kind) {
            0 -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))

            1 -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))
            2 -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))
            3 -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))
            4 -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))
            5 -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))
            else -> ViewUtils.putExtras(intent, Pair("audiobook", audiobook))
        }
        return UnitSingleton.INSTANCE
    }
}
