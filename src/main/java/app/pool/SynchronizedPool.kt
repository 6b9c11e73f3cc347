/*
 * Each acquire and release on an instance runs under that instance's private lock, so calls from
 * different threads run one at a time.
 */
package app.pool

import androidx.core.util.Pools.SimplePool

/**
 * A thread-safe object pool.
 */
class SynchronizedPool(maxPoolSize: Int) : SimplePool<Any>(maxPoolSize) {
    private val lock = Any()
    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
