/*
 * Stores a Long divided by 100 as fixed-width binary and multiplies by 100 on decode.
 */
package app.constants

import app.errors.DecodeException

internal object FixedBitCodec {
    fun encodeBits(length: Int, value: Long): String {
        // Integer division drops the remainder: 12345 encodes as 123 and decodes as 12300.
        val normalized = value / 100
        val encoded = normalized.toString(2)

        if (encoded.length > length || normalized < 0) {
            throw DecodeException("$normalized too large to encode into $length")
        }

        return if (encoded.length < length) {
            "${"0".repeat(length - encoded.length)}$encoded"
        } else {
            encoded
        }
    }

    fun decodeBits(length: Int, value: String): Long {
        if (length != value.length) {
            throw DecodeException("Invalid bit length")
        }

        // The result is the stored value times 100.
        return BitStringCodec.parseBinaryLong(length, value) * 100
    }
}
