/*
 * Walks a sent batch looking for a wzrk_fetch event whose evtData field t is 5 and returns at the
 * first one. Entries or evtData that are missing are read as empty objects.
 */
package app.network3

import com.clevertap.android.sdk.network.BatchListener
import org.json.JSONArray
import org.json.JSONObject

class FetchEventFilter : BatchListener {
    override fun onBatchSent(batch: JSONArray, isEur: Boolean) {
        if (batch.length() == 0) return
        for (i in 0 until batch.length()) {
            val evt = batch.optJSONObject(i) ?: JSONObject()
            val data = evt.optJSONObject("evtData") ?: JSONObject()
            val name = evt.optString("evtName")
            if (name == "wzrk_fetch" && data.optInt("t") == 5) return
        }
    }
}
