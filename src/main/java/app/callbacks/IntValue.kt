package app.callbacks

import com.bumptech.glide.d_2

/**
 * Wraps an int as a d_2 value.
 */
class IntValue(val value: Int?) : d_2() {
    override fun toString() = value.toString()
}
