/*
 * A throwable whose message is required and non-null, with an optional cause.
 */
package app.error

class MessageException(override val message: String, cause: Throwable?) : Throwable(message, cause)
