package app.bytes

/** Immutable bytes; [text] keeps the string the bytes were encoded from, when there was one. */
class ByteString(@JvmField val data: ByteArray) {
    @JvmField var text: String? = null
}
