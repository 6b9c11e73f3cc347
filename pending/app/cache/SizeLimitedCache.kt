package app.cache

import app.rx.RxHelpers
import app.tasks.CapturedCallable
import com.galraro.data.stream.StreamRepository
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * A size limited cache where the size of each value is given by [sizeOf].
 *
 * Entries are kept in access order, so once the total size exceeds [maxSize] the least recently
 * used entries are evicted first, and [entryRemoved] is called for each of them.
 *
 * Only instances built with [maxSize] alone hold entries.
 */
open class SizeLimitedCache<Key, Value> : io.reactivex.functions.Function<Any, Any> {

    /**
     * A LinkedHashMap only when built with maxSize alone; get, put2 and trimToSize cast it and
     * fail for the other constructors.
     */
    private val store: Any?
    val maxSize: Long
    private var size = 0L

    constructor(repository: StreamRepository?, maxSize: Long, size: Long) {
        store = repository
        this.maxSize = maxSize
        this.size = size
    }

    /**
     * @param maxSize is the maximum size of data in cache. Exceeding this limit will determine the
     * eviction of stale data
     */
    constructor(maxSize: Long) {
        // The true flag orders entries by access, so iteration starts at the least recently used
        // entry.
        store = LinkedHashMap<Key, CacheEntry<Value>?>(100, 0.75f, true)
        this.maxSize = maxSize
    }

    constructor(maxSize: Long, size: Long, unit: TimeUnit?) {
        store = unit
        this.maxSize = maxSize
        this.size = size
    }

    @Synchronized
    open fun get(key: Key): Value? {
        val entry = (store as LinkedHashMap<Key, CacheEntry<Value>>)[key]
        return entry?.value
    }

    /**
     * Wraps the pair ([maxSize], size) into a deferred call.
     */
    override fun apply(it: Any): Any {
        // The pair is captured now, so later size changes do not reach the deferred call.
        val range = Pair(maxSize, size)
        return RxHelpers.fromCallable(CapturedCallable(range, 27))
    }

    /**
     * Returns the size of [value] in user-defined units. May be tweaked by extending class.
     */
    open fun sizeOf(value: Value?): Int {
        return 1
    }

    /**
     * Called for a value that leaves the cache: evicted to make space, replaced by a different
     * value in [put2], or too large to be cached by [put2].
     * The default implementation does nothing. It may be overridden to perform some action upon
     * eviction.
     */
    open fun entryRemoved(key: Key, value: Value?) {
        // no implementation by default
    }

    /**
     * Caches [value] for [key]. Recalculates the current size of the cache, and performs the
     * cache eviction of stale data if needed.
     *
     * @return the previous value mapped by [key]
     */
    @Synchronized open fun put2(key: Key, value: Value?): Value? {
        val itemSize = sizeOf(value)
        val addedSize = itemSize.toLong()

        // A value whose size alone reaches maxSize is refused, reported through entryRemoved, and
        // never stored; with the default size of 1 this means maxSize 1 or less caches nothing.
        if (addedSize >= maxSize) {
            entryRemoved(key, value)
            return null
        }

        // A null value stores a null entry that adds no size, so it stays in the map without
        // counting toward the limit.
        if (value != null) {
            size += addedSize
        }

        val oldEntry = (store as LinkedHashMap<Key, CacheEntry<Value>?>)
            .put(key, if (value == null) null else CacheEntry(value, itemSize))
        if (oldEntry != null) {
            // The old entry's recorded size is subtracted even when the same value is put again,
            // keeping size equal to the sum of stored entries.
            size -= oldEntry.size.toLong()
            if (oldEntry.value != value) {
                entryRemoved(key, oldEntry.value)
            }
        }

        // Trimming runs after the put, so the entry just stored is the most recent and is evicted
        // last.
        trimToSize(maxSize)

        return oldEntry?.value
    }

    /**
     * Performs eviction of stale data until the size of data is maxSize
     */
    @Synchronized open fun trimToSize(maxSize: Long) {
        while (size > maxSize) {
            // A fresh iterator each pass takes the current eldest entry; a null entry stored by
            // put2 is removed without changing size.
            val iterator = (store as LinkedHashMap<Key, CacheEntry<Value>?>).entries.iterator()
            val entry = iterator.next()
            val value = entry.value

            size -= value?.size?.toLong() ?: 0L
            val key = entry.key

            iterator.remove()

            entryRemoved(key, value?.value)
        }
    }
}
