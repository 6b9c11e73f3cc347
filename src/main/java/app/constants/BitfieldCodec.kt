/*
 * Converts an IdSet to and from one bit per id, where the bit at position i, counted from 1, says
 * whether id i is present.
 */
package app.constants

import app.consent.tcf.IdSet
import app.errors.DecodeException

internal object BitfieldCodec {
    fun encodeBitfield(value: IdSet, maxBits: Int?): String {
        // Without maxBits the set's maxId sets the width; a width of 0 or less gives an empty
        // string.
        val maxEntry = maxBits ?: value.maxId
        val bits = StringBuilder()

        for (entryId in 1..maxEntry) {
            bits.append(BoolBitCodec.encodeBit(value.contains(entryId)))
        }

        return bits.toString()
    }

    fun decodeBitfield(maxBits: Int, value: String): IdSet {
        if (value.length != maxBits) {
            throw DecodeException("bitfield encoding length mismatch")
        }

        val bits = IdSet()

        // For example, "0101" yields ids 2 and 4.
        value.forEachIndexed { index, bit ->
            if (bit == '1') {
                bits.addId(index + 1)
            }
        }

        // Records how many bits were consumed.
        bits.bitLength = value.length

        return bits
    }
}
