/*
 * Relays sent batches to the shared listeners list: a nonzero kind passes each batch to every
 * entry as a BatchListener, while kind 0 calls every entry as a no-argument function when an App
 * Launched event arrives with isEur set.
 */
package app.network3

import com.clevertap.android.sdk.network.BatchListener
import org.json.JSONArray

class BatchDispatcher(private val kind: Int) : BatchListener {
    val listeners: ArrayList<Any> = ArrayList()

    override fun onBatchSent(batch: JSONArray, isEur: Boolean) {
        if (kind != 0) {
            for (l in listeners) {
                (l as BatchListener).onBatchSent(batch, isEur)
            }
        } else {
            for (i in 0 until batch.length()) {
                val name = batch.getJSONObject(i).optString("evtName")
                if (name == "App Launched" && isEur) {
                    for (f in listeners) {
                        (f as Function0<*>).invoke()
                    }
                    // Stopping at the first match makes the functions run once per batch, even
                    // when the batch holds several App Launched events.
                    return
                }
            }
        }
    }
}
