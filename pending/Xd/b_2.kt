/*
 * Ignores the cause and calls b.e(null); when a is nonzero it first sets d_2.g for b to null.
 */
package Xd

class b_2(
    @JvmField val b: d_2,
    @JvmField val c: c_2,
    @JvmField val a: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (a) {
            0 -> b.e(null)
            else -> {
                d_2.g.set(b, null)
                b.e(null)
            }
        }
    }
}
