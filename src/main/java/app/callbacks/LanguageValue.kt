package app.callbacks

import app.consent.tcf.IdSet
import app.callbacks.TcFieldValue

/**
 * Wraps an IdSet as a TcFieldValue value.
 */
class LanguageValue(val value: IdSet): TcFieldValue()
