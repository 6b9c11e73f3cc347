/*
 * Converts two-letter codes to and from bit strings, each letter a fixed-width binary count from
 * 'A'.
 */
package app.constants

import app.errors.DecodeException

/** Two letters (a language or country code) as two 6-bit numbers counted from 'A'. */
internal object LanguageDecoder {
    fun decode(length: Int, value: String): String {
        if (length != value.length || length % 2 != 0) {
            throw DecodeException("Invalid bit length for language")
        }
        val half = length / 2
        // For length 12, "000000000001" splits into 0 and 1, giving "AB".
        return "${'A' + value.substring(0, half).toInt(2)}${'A' + value.substring(half).toInt(2)}"
    }

    fun encode(value: String, length: Int): String {
        val code = value.uppercase()
        // Lower case is accepted after uppercase(); anything but two letters throws.
        if (!Regex("^[A-Z]{2}$").matches(code)) {
            throw DecodeException(value, "language")
        }
        val half = length / 2
        return code.map { Integer.toBinaryString(it - 'A').padStart(half, '0') }.joinToString("")
    }
}
