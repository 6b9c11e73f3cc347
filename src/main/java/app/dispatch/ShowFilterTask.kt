/*
 * Uses one showId for three roles: a Gson object constructor that always fails, an Rx consumer
 * that logs a restore message, and an Rx function that filters shows. The kind code is stored, but
 * no branch of construct or accept behaves differently for it, and apply ignores it.
 */
package app.dispatch

import app.helpers.ViewUtils
import app.analytics.Analytics
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.galraro.data.live.model.LiveShow

class ShowFilterTask : io.reactivex.functions.Consumer<Any>, ObjectConstructor<Any>, io.reactivex.functions.Function<Any, Any> {
    @JvmField
    val kind: Int

    /**
     * Exception message, log text and excluded id; a null value is logged as "null".
     */
    @JvmField
    var showId: String? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(showId: String?, kind: Int) {
        this.kind = kind
        this.showId = showId
    }

    /**
     * Throws JsonIOException with showId as its message for every kind, so no instance is ever
     * returned.
     */
    override fun construct(): Any = when (kind) {
        4 -> throw JsonIOException(showId)
        else -> throw JsonIOException(showId)
    }

    override fun accept(value: Any) {
        when (kind) {
            2 -> Analytics.getInstance().log("Restore initiated : $showId")
            else -> Analytics.getInstance().log("Restore initiated : $showId")
        }
    }

    /**
     * Keeps the shows that ViewUtils.currentShows returns for the present time, then drops any
     * whose stringIdField equals showId.
     */
    override fun apply(value: Any): Any {
        val shows = value as List<LiveShow>
        return ViewUtils.currentShows(shows, System.currentTimeMillis()).filter {
            it.stringIdField != showId
        }
    }
}
