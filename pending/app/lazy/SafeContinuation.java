/*
 * Continuation that always reports the default context and, when resumed, clears delegate and
 * keeps the result in state rather than passing it on.
 */
package app.lazy;

import coroutines.Continuation;
import coroutines.DefaultContext;
import coroutines.ExceptionHandler;
import functions.CoroutineBlock;

public final class SafeContinuation
    implements Continuation
{

    public CoroutineBlock block;
    public UnitSingleton value;
    public Continuation delegate;
    public Object state;

    @Override
    public final ExceptionHandler getContext()
    {
        // The same shared context object is returned on every call.
        return DefaultContext.INSTANCE;
    }

    // Drops the pending continuation and keeps the delivered result.
    @Override
    public final void resumeWith(Object result)
    {
        delegate = null;
        state = result;
    }
}
