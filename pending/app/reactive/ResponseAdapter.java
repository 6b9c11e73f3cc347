/*
 * Builds the stream that adapt returns for one call: a SubscribeDispatcher of kind 0 at the base,
 * optionally wrapped by a SubscribeRouter and then a TransformedSource. After that, the first true
 * return-type flag picks the object handed back. The fields are set once in the constructor and
 * only read afterwards, so one adapter can serve many calls. getResponseType simply returns the
 * type given at construction.
 */
package app.reactive;

import app.net.CallConverter;
import app.net.ExecutableCall;

import app.rx.FlowSource;
import app.rx.OverflowStrategy;
import app.rx.StreamSource;
import app.rx.flow.MissingStrategyFlow;
import app.rx.flow.StrategyFlow;

import app.launcher.OverlayIntentLauncher;
import app.launcher.TransformedSource;
import app.launcher.AppLog;

import app.image.SourceObservable;

import util.ViewHelpers;

import app.transform.SourceTransformer;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Turns an ExecutableCall into the stream shape chosen by the flags.
 */
public final class ResponseAdapter implements CallConverter {

    public final SourceTransformer converter;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean backpressure;
    public final boolean isCompletable;
    public final boolean isSingle;
    public final boolean isAsync;
    /**
     * Returned unchanged by getResponseType; adapt never reads it.
     */
    public final Type responseType;

    /**
     * Flags are stored as given, and several may be true at once; adapt settles overlaps by
     * precedence rather than rejecting them.
     */
    public ResponseAdapter(Type type, SourceTransformer converter, boolean isResult, boolean isBody,
            boolean backpressure, boolean isCompletable, boolean isSingle,
            boolean isAsync) {
        this.responseType = type;
        this.converter = converter;
        this.isResult = isResult;
        this.isBody = isBody;
        this.backpressure = backpressure;
        this.isCompletable = isCompletable;
        this.isSingle = isSingle;
        this.isAsync = isAsync;
    }

    @Override
    public final Type getResponseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(ExecutableCall call) {
        // Kind 0 executes the call once per subscription.
        SubscribeDispatcher dispatcher = new SubscribeDispatcher(call,
                0);
        // With neither isResult nor isBody, the dispatcher itself stays the source, emitting the
        // ResponseHolder from execute.
        StreamSource source = dispatcher;
        // isResult wins over isBody; router kind 1 serves results, kind 0 bodies.
        if (this.isResult) {
            source = new SubscribeRouter(dispatcher, 1);
        } else if (this.isBody) {
            source = new SubscribeRouter(dispatcher, 0);
        }
        SourceTransformer transformer = this.converter;
        // converter is optional; null skips the transform.
        if (transformer != null) {
            source = new TransformedSource(source, transformer);
        }
        // Flags are checked in the order backpressure, completable, single, async; the first true
        // one decides the return type.
        if (this.backpressure) {
            // strategy is fixed to MISSING, so the switch always keeps the MissingStrategyFlow.
            OverflowStrategy strategy = OverflowStrategy.MISSING;
            Objects.requireNonNull(strategy, "strategy is null");
            FlowSource flow = new MissingStrategyFlow();
            switch (strategy) {
                case DROP:
                    flow = new StrategyFlow();
                    break;
                case LATEST:
                    flow = new StrategyFlow();
                    break;
                case MISSING:
                    break;
                case ERROR:
                    flow = new StrategyFlow();
                    break;
                default:
                    // This branch reads the shared FlowSource.bufferSize and throws
                    // IllegalArgumentException when it is zero or negative, before any
                    // StrategyFlow is made.
                    int i = FlowSource.bufferSize;
                    if (i <= 0) {
                        throw new IllegalArgumentException(
                                ViewHelpers.withValue(
                                        i, "capacity > 0 required but it was "));
                    }
                    flow = new StrategyFlow();
                    break;
            }
            return flow;
        } else if (this.isCompletable) {
            // Completable wraps the assembled source, including any router and transform, in a
            // SourceObservable of kind 1.
            return new SourceObservable(source, 1);
        } else if (this.isSingle) {
            return new OverlayIntentLauncher(0);
        } else {
            // With no return-type flag, the assembled source is returned directly; isAsync instead
            // yields a new AppLog of kind 0.
            return this.isAsync ? new AppLog(0) : source;
        }
    }
}
