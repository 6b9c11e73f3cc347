/*
 * Runs one of four jobs picked by kind, casting owner, input and callback to what that job needs.
 * Kind 0 submits a callable to a scheduler's executor, wrapped in a TaskRunnable together with the
 * result callback. Kind 1 loads a work spec and collects its tags. Kind 2 evicts one key from the
 * bitmap and gif caches, both in memory and on file. Any other kind, including the 3 set by the
 * secondary constructor, runs a remover and then a follow-up callback.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import androidx.work.impl.WorkDatabase
import app.handlers.SessionCallbacks
import app.imagecache.ImageCacheProvider
import app.imagecache.LruEntryMap
import com.clevertap.android.sdk.Logger as CreatorFilter
import app.memory.MemoryCache
import app.sync2.ClientBuilder
import app.task.TaskRunnable
import app.work.WorkProcessor
import java.io.File
import java.util.concurrent.Callable

class CacheEvictionTask(
    val owner: Any?,
    val input: Any?,
    val callback: Any?,
    val kind: Int,
) : Callable<Any?> {

    /** Runs [remover] for [url] and calls [onRemoved] when it returned a value. */
    constructor(
        remover: (String) -> Any?,
        url: String,
        onRemoved: (String) -> Any?,
    ) : this(remover, url, onRemoved, 3)

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val presenter = owner as TaskScheduler
                val work = input as Callable<*>
                val resultCallback = callback as ResultCallback
                // Returns the executor's Future, not the work's own result.
                return presenter.executor.submit(TaskRunnable(2, work, resultCallback))
            }
            1 -> {
                val database: WorkDatabase = (owner as WorkProcessor).workDatabase
                val tagDao = database.workTagDao()
                val id = callback as String
                // The tags are appended to the caller-supplied list as a second output, while the
                // work spec is the return value.
                val tags = tagDao.getTags(id)
                (input as ArrayList<Any?>).addAll(tags)
                return database.workSpecDao().getWorkSpec(id)
            }
            2 -> {
                val builder = owner as ClientBuilder
                val key = input as String
                val removeCallback = callback as Function1<String, Unit>
                val callbacks = builder.state as SessionCallbacks
                val image = callbacks.cacheProvider as ImageCacheProvider
                val bitmapCache = image.bitmapMemoryCache().cache as MemoryCache
                // The four removals each run regardless of the others. A log line is written only
                // when an entry was actually removed and callbacks.key is non-null.
                val bitmap = (bitmapCache.entries as LruEntryMap).remove(key) as Bitmap?
                val logger = callbacks.key as CreatorFilter?
                if (bitmap != null && logger != null) {
                    CreatorFilter.v("successfully removed $key from memory cache")
                }
                if (image.bitmapFileCache(callbacks.manager as File).delete(key) && logger != null) {
                    CreatorFilter.v("successfully removed $key from file cache")
                }
                val gifCache = image.gifMemoryCache().cache as MemoryCache
                if ((gifCache.entries as LruEntryMap).remove(key) as ByteArray? != null && logger != null) {
                    CreatorFilter.v("successfully removed gif $key from memory cache")
                }
                if (image.gifFileCache(callbacks.extra as File).delete(key) && logger != null) {
                    CreatorFilter.v("successfully removed gif $key from file cache")
                }
                // The callback runs after all four removals, whether or not any cache held the
                // key.
                removeCallback.invoke(key)
                return Unit
            }
            else -> {
                val remover = owner as Function1<String, Any?>
                val data = input as String
                val removeCallback = callback as Function1<String, Any?>
                // onRemoved runs only when the remover returns non-null, and a null result skips
                // it. Either way this branch returns Unit.
                if (remover.invoke(data) != null) {
                    removeCallback.invoke(data)
                }
                return Unit
            }
        }
    }
}
