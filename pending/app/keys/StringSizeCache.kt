/*
 * An LRU cache that weighs entries by estimated value size, so maxSize bounds total size rather
 * than the entry count; a miss yields null.
 */
package app.keys

import android.util.LruCache
import app.support.estimateSize

class StringSizeCache(maxSize: Int) : LruCache<Any, Any>(maxSize) {

    override fun create(key: Any): Any? = null

    override fun entryRemoved(
        evicted: Boolean,
        key: Any,
        oldValue: Any,
        newValue: Any?
    ) {}

    override fun sizeOf(key: Any, value: Any): Int {
        key as String
        return estimateSize(value)
    }
}
