package app.callbacks

import app.consent.tcf.IdSet
import com.bumptech.glide.d_2

/**
 * Wraps an IdSet as a d_2 value.
 */
class LanguageValue(val value: IdSet): d_2()
