package app.callbacks

import app.consent.tcf.PurposeRestrictionVector
import app.callbacks.TcFieldValue

/**
 * Wraps a restriction vector as a TcFieldValue value.
 */
class ConsentValue(val value: PurposeRestrictionVector): TcFieldValue()
