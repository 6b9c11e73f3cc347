package mappers

import io.reactivex.functions.Function

/**
 * Mapping step of a subscription screen's request; each kind hands its request's answer on unchanged: 3 the
 * OTP resend, 4 the cancel request, 13 the OTP purchase, 14 the terms links.
 */
class ViewHandler(@JvmField val presenter: Any?, @JvmField val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = value
}
