/*
 * Two methods an implementer supplies; this interface fixes no behaviour.
 */
package app.state

interface StateCheck {
    fun getUnsetLong(l: Long): Long
    fun newConcurrentMap(): Any
}
