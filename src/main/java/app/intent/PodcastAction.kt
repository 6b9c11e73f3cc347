/*
 * Fills one target with the podcast it holds, chosen by the mode fixed at construction. Modes 3
 * and 6 both expect a BottomSheetProductPicker and mark it as a PODCAST item. Every other mode
 * expects an Intent and stores the podcast under "podcast", the key ProductAction also uses in
 * mode 10.
 */
package app.intent

import android.content.Intent
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import app.model.ItemType
import callbacks.ResultCallback
import com.galraro.data.podcast.model.Podcast

// Depending on mode, either sets up a product picker or puts the podcast into an intent's extras.
class PodcastAction(val podcast: Podcast, val mode: Int) : ResultCallback {

    /**
     * The value of the when is discarded, and every branch returns UnitSingleton.INSTANCE. A
     * target whose type doesn't match the mode makes the cast throw.
     */
    override operator fun invoke(obj: Any?): Any {
        when (mode) {
            0 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
            1 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
            2 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
            3 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.PODCAST
                it.product = podcast
            }
            4 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
            5 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
            6 -> (obj as BottomSheetProductPicker).also {
                it.itemType = ItemType.PODCAST
                it.product = podcast
            }
            7 -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
            else -> ViewUtils.putExtras(obj as Intent, Pair("podcast", podcast))
        }
        return UnitSingleton.INSTANCE
    }
}
