/*
 * Sits between a SubscribeDispatcher and the downstream observer, choosing the observer wrapper by
 * kind; ResponseAdapter uses kind 1 when results are wanted and kind 0 for bodies.
 */
package app.reactive;

import app.dispatch.ArtistNavigation;

import app.dispatch5.TaskDispatcher;

import app.rx.StreamObserver;
import app.rx.StreamSource;

public final class SubscribeRouter extends StreamSource {
    public final int kind;
    /**
     * Subscribed again on every downstream subscription, so with a kind 0 dispatcher each
     * subscriber runs its own copy of the call.
     */
    public final SubscribeDispatcher source;

    public SubscribeRouter(SubscribeDispatcher source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Each subscription wraps the observer anew before subscribing to source: kind 0 uses
     * ArtistNavigation with 2, any other kind TaskDispatcher with 8.
     */
    @Override
    public final void subscribeActual(StreamObserver observer) {
        switch (this.kind) {
            case 0:
                ArtistNavigation handler = new ArtistNavigation(observer, 2);
                this.source.subscribe(handler);
                return;
            default:
                TaskDispatcher dispatcher = new TaskDispatcher(observer, 8);
                this.source.subscribe(dispatcher);
                return;
        }
    }
}
