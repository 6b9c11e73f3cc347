/*
 * Adapts three payload types to a StreamSource, picked by kind: kind 0 runs a remote call
 * synchronously and emits its single response, kind 1 hands a completion emitter to an
 * AuthCompleteListener, and any other kind runs a ProgressEmitter over a download progress value.
 * Each path calls onSubscribe before any work, so the observer can dispose before the work starts.
 */
package app.reactive;

import app.net.ResponseHolder;
import app.net.ExecutableCall;
import app.net.RemoteCall;

import app.rx.StreamObserver;
import app.rx.StreamSource;

import app.launcher.ProgressEmitter;
import app.launcher.CompletionEmitter;

import app.auth.AuthCompleteListener;

import app.errors.PlaybackNotifier;

import app.plugins.CharacterFilter;

import com.galraro.data.download.model.TrackProductDownloadProgress;

import io.reactivex.exceptions.CompositeException;

public final class SubscribeDispatcher extends StreamSource {
    public final int kind;
    public final Object payload;

    public SubscribeDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (this.kind) {
            case 0:
                // Each subscription executes its own copy of the payload call, and that copy is
                // the call that dispose() cancels.
                RemoteCall call = ((ExecutableCall) this.payload).copy();
                CancelableDisposable disposable = new CancelableDisposable(call);
                observer.onSubscribe(disposable);
                // Disposing inside onSubscribe skips the execution altogether.
                if (disposable.disposed) {
                    return;
                }
                boolean terminated = false;
                try {
                    ResponseHolder response = ((ExecutableCall) call).execute();
                    if (!disposable.disposed) {
                        observer.onNext(response);
                    }
                    if (disposable.disposed) {
                        return;
                    }
                    // Set before onComplete, so that a throw from onComplete is reported globally
                    // instead of being sent to onError after completion.
                    terminated = true;
                    observer.onComplete();
                    return;
                } catch (Throwable error) {
                    PlaybackNotifier.checkFatal(error);
                    // After completion the error can no longer go to the observer.
                    if (terminated) {
                        CharacterFilter.reportError(error);
                        return;
                    }
                    // An observer that has already disposed gets no error; the error is dropped.
                    if (disposable.disposed) {
                        return;
                    }
                    try {
                        observer.onError(error);
                        return;
                    } catch (Throwable innerError) {
                        PlaybackNotifier.checkFatal(innerError);
                        // When onError itself throws, both errors are joined and reported rather
                        // than rethrown.
                        CharacterFilter.reportError(new CompositeException(error, innerError));
                        return;
                    }
                }
            case 1:
                CompletionEmitter emitter = new CompletionEmitter(observer);
                observer.onSubscribe(emitter);
                try {
                    ((AuthCompleteListener) this.payload).attach(emitter);
                    return;
                } catch (Throwable error) {
                    PlaybackNotifier.checkFatal(error);
                    // Errors thrown by attach go through the emitter rather than straight to the
                    // observer.
                    emitter.signalError(error);
                    return;
                }
            default:
                ProgressEmitter progress = new ProgressEmitter(observer, (TrackProductDownloadProgress) this.payload);
                observer.onSubscribe(progress);
                // run() is called directly, on the subscribing thread, after onSubscribe.
                progress.run();
                return;
        }
    }
}
