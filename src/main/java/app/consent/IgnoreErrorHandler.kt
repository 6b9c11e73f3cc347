/*
 * Error callback that ignores its UsercentricsError; INSTANCE provides one shared handler with
 * arity 1.
 */
package app.consent

import com.usercentrics.sdk.errors.UsercentricsError
import kotlin.jvm.internal.Lambda

class IgnoreErrorHandler(arity: Int) : Lambda<Unit>(arity), Function1<UsercentricsError, Unit> {

    override fun invoke(it: UsercentricsError) {
    }

    companion object {
        @JvmField
        val INSTANCE = IgnoreErrorHandler(1)
    }
}
