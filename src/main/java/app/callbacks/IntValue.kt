package app.callbacks

import app.callbacks.TcFieldValue

/**
 * Wraps an int as a TcFieldValue value.
 */
class IntValue(val value: Int?) : TcFieldValue() {
    override fun toString() = value.toString()
}
