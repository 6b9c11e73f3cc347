/*
 * A one-argument callback with two shared instances. _flag 0 casts its argument to HttpResponse,
 * and any other flag casts it to Throwable. It then discards the value and returns
 * UnitSingleton.INSTANCE, so a wrongly typed argument throws ClassCastException.
 */
package app.consent5

import callbacks.ResultCallback
import app.http.HttpResponse
import app.lazy.UnitSingleton
import kotlin.jvm.internal.Lambda

internal class UnitFunction private constructor(arity: Int, val _flag: Int) : Lambda<Any?>(arity), ResultCallback {

    companion object {
        val DATA_HANDLER = UnitFunction(1, 0)
        val ERROR_HANDLER = UnitFunction(1, 1)
    }

    override fun invoke(p1: Any?): Any? = when (_flag) {
        0   -> {
            p1 as HttpResponse
        }
        else -> {
            p1 as Throwable
        }
    }.let { UnitSingleton.INSTANCE }
}
