/*
 * Converts between non-negative integers and fixed-width binary strings, the unit the other codecs
 * here build on.
 */
package app.constants

import app.callbacks.IntValue
import app.errors.DecodeException

internal object BitStringCodec {
    fun toPaddedBinary(value: IntValue?, length: Int): String {
        val intValue = value?.value ?: throw DecodeException("Invalid value: $value")
        val encoded = intValue.toString(2)

        // For example, 5 is "101", too long for length 2; negative values fail as well.
        if (encoded.length > length || intValue < 0) {
            throw DecodeException("$value too large to encode into $length")
        }

        // Left-pads with zeros, so 5 in length 6 gives "000101".
        return if (encoded.length < length) {
            "${"0".repeat(length - encoded.length)}$encoded"
        } else {
            encoded
        }
    }

    fun parseBinaryLong(length: Int, value: String): Long {
        // The string width must match exactly.
        if (length != value.length) {
            throw DecodeException("Invalid Bit Length")
        }

        return value.toLong(2)
    }
}
