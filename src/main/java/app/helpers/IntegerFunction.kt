/*
 * Combines an input with a held, nullable offset according to mode. Mode 0 passes the offset to
 * ViewUtils.applyOffset for a single value or for each element of a list, then returns the input.
 * Mode 1 returns a list's size plus the offset. Any other mode adds the offset to an integer.
 */
package app.helpers

import app.functional.ThrowingFunction

class IntegerFunction : ThrowingFunction {

    @JvmField
    val mode: Int
    @JvmField
    val offset: Int?

    constructor(mode: Int, offset: Int?) {
        this.mode = mode
        this.offset = offset
    }

    @kotlin.Throws(Throwable::class)
    override fun apply(`object`: Any?): Any? {
        when (mode) {
            0 -> {
                // A list gets the offset applied to each of its elements
                if (`object` is List<*>) {
                    val arrayList = ArrayList<Unit>(`object`.size)
                    val iterator = `object`.iterator()
                    while (iterator.hasNext()) {
                        ViewUtils.applyOffset(iterator.next(), offset)
                        arrayList.add(Unit)
                    }
                } else {
                    ViewUtils.applyOffset(`object`, offset)
                }
                return `object`
            }

            1 -> {
                // A null offset throws NullPointerException here and in the fallback. Example: a
                // 3-element list with offset 2 returns 5.
                return (`object` as List<*>).size + offset!!
            }

            else -> {
                // The cast binds tighter than the addition, so this is offset + (object as Int);
                // offset 4 and input 6 give 10.
                return offset!! + `object` as Int
            }
        }
    }

}
