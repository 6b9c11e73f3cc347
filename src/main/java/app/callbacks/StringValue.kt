package app.callbacks

import app.callbacks.TcFieldValue

/**
 * Wraps a string as a TcFieldValue value.
 */
class StringValue(val value: String) : TcFieldValue()
