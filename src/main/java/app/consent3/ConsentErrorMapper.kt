/*
 * Wraps a failure in a UsercentricsException whose message is chosen by errorKind, then passes it
 * to callback. Kinds 1 and 5 share the TCF message. Kind 3 requires a MessageException and appends
 * its message. Kind 2 passes an existing UsercentricsException through. Unknown kinds forward the
 * raw value.
 */
package app.consent3

import com.usercentrics.sdk.errors.UsercentricsException
import consent.tcf.ErrorMessage
import app.error.MessageException

class ConsentErrorMapper(
    val errorKind: Int,
    val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (errorKind) {
            5 -> { val e = p1 as Throwable; return callback(UsercentricsException("Something went wrong while fetching the TCF data.", e)) }
            4 -> { val e = p1 as Throwable; return callback(UsercentricsException("Something went wrong while fetching the settings.", e)) }
            3 -> { val e = p1 as MessageException; return callback(UsercentricsException(ErrorMessage.RESET_GVL_FAILURE.message + ": " + e.message, e)) }
            // An error that is already a UsercentricsException is passed on as is, so it is not
            // wrapped twice.
            2 -> { val e1 = p1 as Throwable; val e2 = if (e1 !is UsercentricsException) UsercentricsException("Something went wrong while fetching the available languages.", e1) else e1; return callback(e2) }
            1 -> { val e = p1 as Throwable; return callback(UsercentricsException("Something went wrong while fetching the TCF data.", e)) }
            0 -> { val e = p1 as Throwable; return callback(UsercentricsException("There was a failure during the initialization", e)) }
            else -> callback(p1)
        }
    }
}
