/*
 * Declares a single call, createHelper, whose result is typed only as Any.
 */
package codec

interface BitCodecs {
    fun createHelper(): Any
}
