package app.callbacks

import app.consent.tcf.PurposeRestrictionVector
import com.bumptech.glide.d_2

/**
 * Wraps a restriction vector as a d_2 value.
 */
class ConsentValue(val value: PurposeRestrictionVector): d_2()
