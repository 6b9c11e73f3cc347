package app.actions

import java.util.concurrent.Callable

/**
 * R8-merged callables run off the main thread; kind picks the branch. 24 hands back the flag it
 * was made with (0 is false).
 */
class BackgroundAction(@JvmField val kind: Int, @JvmField val flag: Byte) : Callable<Any> {
    override fun call(): Any = when (kind) {
        24 -> flag != 0.toByte()
        else -> throw IllegalArgumentException(kind.toString())
    }
}
