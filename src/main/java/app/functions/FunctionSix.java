package app.functions;

import kotlin.jvm.functions.Function6;

/**
 * Kotlin's six-argument function type under the name compiled suspend lambdas implement
 * (app.login.facebook.ResetInputStateAction, a text watcher's onTextChanged):
 * invoke(scope, text, start, before, count, continuation).
 */
public interface FunctionSix extends Function6<Object, Object, Object, Object, Object, Object, Object> {
}
