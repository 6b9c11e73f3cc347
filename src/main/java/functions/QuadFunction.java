package functions;

import kotlin.jvm.functions.Function4;

/**
 * Kotlin's four-argument function type under the name compiled suspend lambdas implement
 * (app.tracklist.TouchHandlerContinuation): invoke(scope, view, event, continuation).
 */
@SuppressWarnings("rawtypes")
public interface QuadFunction extends Function4<Object, Object, Object, Object, Object> {
}
