package app.io

import java.io.ByteArrayOutputStream

/** A byte output stream whose bytes are read in place, without the copy toByteArray() makes. */
class ByteArrayBuffer : ByteArrayOutputStream() {
    fun rawBuffer(): ByteArray = buf
}
