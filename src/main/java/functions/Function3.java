package functions;

/**
 * Kotlin's three-argument function type under the name the compiled suspend lambdas of the bottom
 * sheets implement (app.bottomsheet.SeekBarLambda, ViewActionLambda): invoke(scope, view,
 * continuation).
 */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
