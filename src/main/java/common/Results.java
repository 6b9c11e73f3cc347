package common;

/**
 * The coroutine result check compiled suspend lambdas open their bodies with, under the name
 * app.tracklist's lambdas call it: the Kotlin runtime's own (kotlin.ResultKt.throwOnFailure).
 */
public final class Results {
    private Results() {
    }

    /** Rethrows the failure a resumed result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
