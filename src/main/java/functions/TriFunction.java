package functions;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's three-argument function type under the name the compiled suspend lambdas of the track
 * rows implement (app.tracklist.ClickHandlerContinuation): invoke(scope, view, continuation).
 */
@SuppressWarnings("rawtypes")
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
