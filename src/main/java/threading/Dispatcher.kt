/*
 * Runs each dispatched block at once as an async coroutine on the background context, and lets
 * callers attach main-thread callbacks that await its Deferred. The scope's SupervisorJob keeps
 * one block's failure from cancelling the scope or other blocks.
 */
package threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs work off the main thread and hands its result or failure to callbacks on the main thread. */
class Dispatcher(
    private val mainContext: CoroutineContext = Dispatchers.Main,
    asyncContext: CoroutineContext = Dispatchers.IO
) {
    private val scope = CoroutineScope(SupervisorJob() + asyncContext)

    /**
     * The block starts before any callback is attached, but await still hands over a result that
     * finished earlier.
     */
    fun <T> dispatch(block: suspend CoroutineScope.() -> T): DispatcherTask<T> = DispatcherTask(scope.async { block() })

    inner class DispatcherTask<T>(private val deferred: Deferred<T>) {
        fun onSuccess(callback: (T) -> Unit): DispatcherTask<T> {
            scope.launch(mainContext) { runCatching { deferred.await() }.onSuccess(callback) }
            return this
        }

        fun onFailure(callback: (Throwable) -> Unit): DispatcherTask<T> {
            scope.launch(mainContext) { runCatching { deferred.await() }.onFailure(callback) }
            return this
        }
    }
}
