/*
 * Stores the artist it holds in an Intent under the "artist" extra, the same key ProductAction
 * uses in mode 7. Every mode, listed or not, takes this same path, so the mode does not change the
 * result.
 */
package app.intent

import android.content.Intent
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import callbacks.ResultCallback
import com.galraro.data.artist.model.Artist

// Puts the artist into an intent's extras.
class ArtistAction(val artist: Artist, val mode: Int) : ResultCallback {

    override operator fun invoke(obj: Any?): Any {
        // The cast happens once, up front: a null or non-Intent argument throws here, before any
        // extra is written.
        val intent = obj as Intent
        when (mode) {
            0 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            1 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            2 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            3 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            4 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            5 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            6 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            7 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            8 -> ViewUtils.putExtras(intent, Pair("artist", artist))
            else -> ViewUtils.putExtras(intent, Pair("artist", artist))
        }
        return UnitSingleton.INSTANCE
    }
}
