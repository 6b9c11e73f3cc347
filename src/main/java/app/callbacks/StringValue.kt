package app.callbacks

import com.bumptech.glide.d_2

/**
 * Wraps a string as a d_2 value.
 */
class StringValue(val value: String) : d_2()
