/*
 * Keeps a coroutine context for a continuation and lazily caches the continuation produced by that
 * context's interceptor, then releases it when the continuation completes.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Continuation base that keeps its [CoroutineContext] and caches the continuation
 * wrapped by the context's [ContinuationInterceptor].
 */
abstract class ContinuationImpl : BaseContinuation, Continuation<Any?> {
    private val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, _context: CoroutineContext?) : super(completion) {
        this._context = _context
    }

    // Takes the context of the completion, if there is one.
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * A null context, as when the one-argument constructor gets a null completion, makes this read
     * throw.
     */
    override val context: CoroutineContext
        get() = _context!!

    fun intercepted(): Continuation<Any?> {
        return intercepted ?: run {
            val context = context
            val interceptor = context[ContinuationInterceptor]
            // Without an interceptor, the continuation itself is cached and returned, so later
            // calls skip the lookup.
            val value = interceptor?.interceptContinuation(this) ?: this
            intercepted = value
            value
        }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            val element = context[ContinuationInterceptor]!!
            (element as ContinuationInterceptor).releaseInterceptedContinuation(intercepted)
        }
        // This is set even when nothing was released, which marks the continuation as done; the
        // interceptor is only asked to release a wrapper that is not this object.
        this.intercepted = CompletedContinuation
    }
}
