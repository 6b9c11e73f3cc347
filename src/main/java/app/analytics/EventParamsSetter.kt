/*
 * Fills event parameters with a lowercased name and the id as a string. The name comes from
 * findMatchingName when a names list is given.
 */
package app.analytics

import android.os.Bundle
import callbacks.ResultCallback
import app.util.findMatchingName
import java.util.Locale

/**
 * Fills the "name" and "id" parameters of a logged event.
 */
class EventParamsSetter(
    private val names: List<Int>?,
    private val context: AnalyticsTracker,
    private val name: String,
    private val id: Int,
    private val type: Int
) : (Bundle) -> Unit {
    override fun invoke(params: Bundle) {
        // The plain name is used when names is null or when this lookup yields null.
        val resolvedName = names?.let {
            findMatchingName(context.nameSource, it)
        } ?: name
        params.putString("name", resolvedName.lowercase(Locale.getDefault()))
        params.putString("id", id.toString())
    }
}
