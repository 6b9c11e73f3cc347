/*
 * Stores the station it holds in an Intent under the "station" extra, the key ProductAction also
 * uses in mode 8. Mode 4 alone also sets "navigate_my_download" to true, and every other mode,
 * listed or not, writes just the station.
 */
package app.intent

import android.content.Intent
import app.helpers.ViewUtils
import app.lazy.UnitSingleton
import callbacks.ResultCallback
import com.galraro.data.station.model.Station

// Puts the station into an intent's extras; mode 4 also asks to navigate to the downloads screen.
class StationAction(val station: Station, val mode: Int) : ResultCallback {

    override operator fun invoke(obj: Any?): Any {
        // A null or non-Intent argument throws at this cast, before any extra is written.
        val intent = obj as Intent
        when (mode) {
            0 -> ViewUtils.putExtras(intent, Pair("station", station))
            1 -> ViewUtils.putExtras(intent, Pair("station", station))
            2 -> ViewUtils.putExtras(intent, Pair("station", station))
            3 -> ViewUtils.putExtras(intent, Pair("station", station))
            // For example, mode 4 yields two extras, while mode 9 yields only the station.
            4 -> ViewUtils.putExtras(intent, Pair("station", station), Pair("navigate_my_download", true))
            5 -> ViewUtils.putExtras(intent, Pair("station", station))
            6 -> ViewUtils.putExtras(intent, Pair("station", station))
            7 -> ViewUtils.putExtras(intent, Pair("station", station))
            8 -> ViewUtils.putExtras(intent, Pair("station", station))
            else -> ViewUtils.putExtras(intent, Pair("station", station))
        }
        return UnitSingleton.INSTANCE
    }
}
