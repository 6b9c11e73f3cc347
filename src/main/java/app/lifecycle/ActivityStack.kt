/*
 * Holds an activity's numeric id and the name receivers match by substring.
 */
package app.lifecycle

data class ActivityStack(
        val uniqueId: Long,
        val name: String
)
