/*
 * Subscription handle for a RemoteCall: dispose() first marks itself disposed and then cancels the
 * call, and isDisposed reads the volatile flag so other threads see it.
 */
package app.reactive;

import app.disposables.TagDisposable;

import app.net.RemoteCall;

public final class CancelableDisposable implements TagDisposable {

    public final RemoteCall call;

    public volatile boolean disposed;

    public CancelableDisposable(RemoteCall call) {
        this.call = call;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        this.call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

}
