package app.functions

import io.reactivex.functions.Function

/** Ignores its input and hands on the value given at construction (kind 2: the share link once a private playlist has loaded). */
class ValueMapper(private val value: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = value
}
