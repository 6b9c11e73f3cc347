package mappers

import io.reactivex.functions.Function

/** Mapping step of a screen's request; kind 4 hands the cancel request's answer on unchanged. */
class ViewHandler(@JvmField val presenter: Any?, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = value
}
