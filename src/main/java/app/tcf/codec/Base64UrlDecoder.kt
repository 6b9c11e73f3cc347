package app.tcf.codec

import app.errors.DecodeException

/** Base64url without padding, to and from a string of bits, six bits a character. */
object Base64UrlDecoder {
    private const val DICT = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

    fun decodeBase64Url(value: String): String {
        val bits = StringBuilder()
        for (c in value) {
            val index = DICT.indexOf(c)
            if (index < 0) throw DecodeException("Invalidly encoded Base64URL string")
            bits.append(Integer.toBinaryString(index).padStart(6, '0'))
        }
        return bits.toString()
    }

    /** Pads the bits with zeros to whole bytes that fill whole characters (24 bits) before encoding. */
    fun encodeBase64Url(bits: String): String {
        val padding = bits.length % 24
        val padded = if (padding != 0) bits + "0".repeat(24 - padding) else bits
        return padded.chunked(6).joinToString("") { DICT[it.toInt(2)].toString() }
    }
}
