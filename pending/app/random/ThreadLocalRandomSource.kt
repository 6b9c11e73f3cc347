/*
 * Supplies random values from the calling thread's ThreadLocalRandom, so threads never share one
 * generator.
 */
package app.random

import app.randombase.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSourceBase() {

    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * from is inclusive and to exclusive; ThreadLocalRandom throws IllegalArgumentException unless
     * from is less than to.
     */
    override fun nextLongInRange(from: Long, to: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, to)
    }

    /**
     * Yields 0 through 9999 inclusive.
     */
    override fun nextRandomCode(): Int {
        return ThreadLocalRandom.current().nextInt(0, 10000)
    }
}
