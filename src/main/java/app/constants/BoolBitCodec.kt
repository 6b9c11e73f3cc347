/*
 * Maps a boolean to "1" or "0"; decoding is true only for exactly "1".
 */
package app.constants

internal object BoolBitCodec {
    fun encodeBit(value: Boolean): String = if (value) "1" else "0"

    fun decodeBit(value: String): Boolean = value == "1"
}
