/*
 * Answers a function call for kind 5 with a frequency-limit check for one campaign id: the rules
 * come from the JSON's frequencyLimits array, and the matcher's result is negated. Any other kind
 * throws IllegalArgumentException.
 */
package app.feed.receivers

import com.clevertap.android.sdk.inapp.O_2
import limits.CampaignRule
import org.json.JSONArray
import org.json.JSONObject

/** UiActionHandler's kind 5: CleverTap's in-app frequency-limit check; no app code builds it (held out). */
internal class UiActionHandlerLibrary(private val target: Any, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            5 -> {
                val json = p1 as JSONObject
                val id = p2 as String
                val checker = target as O_2
                // A missing array counts as empty, and only object entries become CampaignRule
                // values, so an empty or absent array gives an empty rule list.
                val limits = json.optJSONArray("frequencyLimits") ?: JSONArray()
                val limitObjects = ArrayList<JSONObject>()
                for (index in 0 until limits.length()) {
                    val item = limits.get(index)
                    if (item is JSONObject) {
                        limitObjects.add(item)
                    }
                }
                val rules = limitObjects.map { CampaignRule(it) }.toMutableList()
                !checker.g.matcher.matches(id, rules)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
}
