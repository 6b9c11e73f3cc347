package app.dispatch6;

/**
 * The coroutine result check compiled suspend lambdas open their bodies with, under the name the
 * alarm list's lambdas call it (alarm.ui.AlarmEnabledToggleLambda): the Kotlin runtime's own
 * (kotlin.ResultKt.throwOnFailure), as common.Results hands it on.
 */
public final class ResultKt {
    private ResultKt() {
    }

    /** Rethrows the failure a resumed result carries; a plain value passes. */
    public static void unwrapAndThrow(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
