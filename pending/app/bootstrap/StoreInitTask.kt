/*
 * Sets up storage objects on a MediaServiceBridge when run as a Callable. It first makes sure a
 * DialogPresenter exists. Then, while the factory's dep2 holds a SessionInfo with a current value,
 * it builds the cache and cacheInfo once each. A new cache also loads evaluated and suppressed ID
 * lists from saved JSON into DeviceState, and each new object is appended to the StoreSink's
 * items.
 */
package app.bootstrap

import android.content.Context
import app.config.StorageConfig
import app.dispatch3.ViewFinder
import app.sink.StoreSink
import app.state.DeviceState
import app.stores.MediaServiceBridge
import app.sync2.DialogPresenter
import com.clevertap.android.sdk.CleverTapInstanceConfig
import org.json.JSONArray
import java.util.concurrent.Callable

class StoreInitTask(
    val holder: MediaServiceBridge,
    listHost: ListHostActivity,
    val context: Context,
    val config: CleverTapInstanceConfig,
    val factory: UseCaseFactory,
    val repository: StorageConfig,
    val session: SessionInfo,
    val storeHolder: DeviceState,
    val sink: StoreSink
) : Callable<Any?> {

    override fun call(): Any? {
        val cs = holder
        // The presenter is built only when absent, so later runs keep the first one.
        if (cs.dialogPresenter == null) {
            val keyB64 = ListHostActivity.buildKey(4, config.accountId, "")
            cs.dialogPresenter = DialogPresenter(ListHostActivity.buildFile(context, keyB64), 26)
        }
        // dep2 must be null or a SessionInfo, or this cast throws; a null dep2 or null current
        // skips all storage setup.
        val pi = factory.dep2 as SessionInfo?
        if (pi != null && pi.current != null) {
            var cache = cs.cache
            val currentSession = session
            val items = sink.items
            // Restoring and items.add happen only on the run that creates the cache, so the sink
            // receives it once.
            if (cache == null) {
                val accountId = config.accountId
                cache = ListHostActivity.buildStorage(context, repository, currentSession, accountId)
                cs.cache = cache
                val state = storeHolder
                val cached = state.store.cached
                if (cached != null) {
                    val wrapper = cached.wrapper
                    // Restore evaluated IDs
                    val ssRaw = wrapper.getString("evaluated_ss", "")
                    val ssJson = if (ssRaw == null || ssRaw.isBlank()) JSONArray() else JSONArray(ssRaw)
                    val evaluated = mutableListOf<Long>()
                    for (i in 0 until ssJson.length()) {
                        // Only numeric entries are kept, truncated to Long: a saved [5, "x", 7.9]
                        // gives [5, 7].
                        when (val item = ssJson[i]) {
                            is Number -> evaluated.add(item.toLong())
                        }
                    }
                    state.evaluatedIds = evaluated
                    // Restore suppressed IDs
                    val supRaw = wrapper.getString("suppressed_ss", "")
                    val supJson = if (supRaw == null || supRaw.isBlank()) JSONArray() else JSONArray(supRaw)
                    state.suppressedIds = ViewFinder.parseList(supJson)
                }
                items.add(cache)
            }
            // This runs whether or not the cache was just built, and adds cacheInfo to items only
            // when it is first created.
            if (cs.cacheInfo == null) {
                cs.cacheInfo = ListHostActivity.buildCache(context, currentSession, config.accountId)
                items.add(cs.cacheInfo)
            }
        }
        // The result is always null.
        return null
    }
}
