/*
 * Encodes an IdSet as a header of maxId plus one encoding-type bit, followed either by a plain
 * bitfield or by an entry count and a list of single ids and ranges; decodeVector reads either
 * form back. While walking ids 1..maxId, encodeVector always builds the bitfield and, in the same
 * pass, identifyFunc collects ranges as long as the range form stays shorter. The final value of
 * accumulateSum picks the output form. decodeVector advances an offset through the string with
 * readBits and stores the final offset in bitLength.
 */
package app.constants

import app.callbacks.IntValue
import app.consent.tcf.IdSet
import app.errors.DecodeException
import app.tcf.codec.FieldLength

internal object VectorCodec {
    fun encodeVector(value: IdSet): String {
        val maxIdBits = BitStringCodec.toPaddedBinary(IntValue(value.maxId), FieldLength.maxId.getInteger())
        var encoded = ""
        val entries = mutableListOf<List<Int>>()
        var accumulateSum = false
        var entry = mutableListOf<Int>()
        val headerLength =
            FieldLength.maxId.getInteger() +
                FieldLength.encodingType.getInteger()
        // totalLength is the size of the bitfield form; rangeLength starts at the header plus the
        // entry count and grows with each range collected.
        val totalLength = headerLength + value.maxId
        var rangeLength = FieldLength.numEntries.getInteger() + headerLength

        // Sets with maxId no larger than checkSum always use the bitfield form.
        val checkSum =
            FieldLength.vendorId.getInteger() * 2 +
                FieldLength.singleOrRange.getInteger() +
                FieldLength.numEntries.getInteger()

        // Collects the bitfield and, while the range form stays shorter, the ranges too
        val identifyFunc = { result: Boolean, i: Int ->
            encoded += BoolBitCodec.encodeBit(result)

            accumulateSum = value.maxId > checkSum && rangeLength < totalLength

            if (accumulateSum && result) {
                // For example, {3,4,5,9} opens [3] at 3, closes it as [3,5] at 5 because 6 is
                // absent, and adds [9] alone at 9.
                if (!value.contains(i + 1)) {
                    entry.add(i)
                    rangeLength += FieldLength.vendorId.getInteger()
                    entries.add(entry.toMutableList())

                    entry.clear()
                    entry = mutableListOf()
                } else if (entry.size == 0) {
                    entry.add(i)
                    rangeLength += FieldLength.singleOrRange.getInteger()
                    rangeLength += FieldLength.vendorId.getInteger()
                }
            }
        }

        // With maxId 0 the loop never runs, accumulateSum stays false, and only the header with
        // the field flag is returned.
        for (i in 1..value.maxId) {
            val result = value.contains(i)
            identifyFunc(result, i)
        }

        return if (accumulateSum) {
            val scaleType = "$maxIdBits${ScaleMode.RANGE.value}"
            var rangeBits = BitStringCodec.toPaddedBinary(IntValue(entries.size), FieldLength.numEntries.getInteger())

            for (range in entries) {
                // A one-element entry is a single id; the flag bit written is its negation, so 1
                // marks a range that carries both a start and an end id.
                val doesloop = range.size == 1

                rangeBits = rangeBits +
                    BoolBitCodec.encodeBit(!doesloop) +
                    BitStringCodec.toPaddedBinary(IntValue(range[0]), FieldLength.vendorId.getInteger())

                if (!doesloop) {
                    rangeBits += BitStringCodec.toPaddedBinary(IntValue(range[1]), FieldLength.vendorId.getInteger())
                }
            }

            scaleType + rangeBits
        } else {
            "$maxIdBits${ScaleMode.FIELD.value}$encoded"
        }
    }

    internal fun decodeVector(value: String): IdSet {
        // The first maxId-width bits hold the largest id, which bounds every id read afterwards.
        val maxIdDecode = BitStringCodec.parseBinaryLong(FieldLength.maxId.getInteger(), readBits(value, 0, FieldLength.maxId.getInteger())).toInt()
        var offset = FieldLength.maxId.getInteger()
        val enToMap = BitStringCodec.parseBinaryLong(FieldLength.encodingType.getInteger(), readBits(value, offset, 1)).toInt()
        val scaleMode = if (enToMap == 0) ScaleMode.FIELD else if (enToMap == 1) ScaleMode.RANGE else throw Throwable(
            "Invalid Value for VectorEncodingType: $enToMap, valid values are 0 and 1"
        )

        offset += FieldLength.encodingType.getInteger()
        val v = if (scaleMode == ScaleMode.RANGE) {
            val iSet = IdSet()
            val isNumbered = BitStringCodec.parseBinaryLong(FieldLength.numEntries.getInteger(), readBits(value, offset, FieldLength.numEntries.getInteger())).toInt()
            var numEntriesOffset = offset + FieldLength.numEntries.getInteger()

            for (i in 0 until isNumbered) {
                val isValue = readBits(value, numEntriesOffset, 1)
                val isRange = BoolBitCodec.decodeBit(isValue)
                numEntriesOffset += FieldLength.singleOrRange.getInteger()
                var startId = BitStringCodec.parseBinaryLong(FieldLength.vendorId.getInteger(), readBits(value, numEntriesOffset, FieldLength.vendorId.getInteger())).toInt()
                numEntriesOffset += FieldLength.vendorId.getInteger()
                // Any id above the header's maxId throws.
                if (startId > maxIdDecode) {
                    throw DecodeException("Id $startId exceeds max id $maxIdDecode")
                }
                if (isRange) {
                    val endId = BitStringCodec.parseBinaryLong(FieldLength.vendorId.getInteger(), readBits(value, numEntriesOffset, FieldLength.vendorId.getInteger())).toInt()
                    numEntriesOffset += FieldLength.vendorId.getInteger()
                    if (endId > maxIdDecode) {
                        throw DecodeException("Id $endId exceeds max id $maxIdDecode")
                    }
                    // A range whose end is below its start adds nothing.
                    if (endId >= startId) {
                        while (startId <= endId) {
                            iSet.addId(startId++)
                        }
                    }
                } else {
                    iSet.addId(startId)
                }
            }

            // In range form the consumed length depends on how many entries were ranges.
            offset = numEntriesOffset
            iSet
        } else {
            val fieldStart = offset
            // In field form exactly maxId bits follow the header.
            offset += maxIdDecode
            BitfieldCodec.decodeBitfield(maxIdDecode, readBits(value, fieldStart, maxIdDecode))
        }

        // bitLength counts all bits consumed, header included.
        v.bitLength = offset

        return v
    }

    private fun readBits(value: String, start: Int, length: Int): String {
        // Out-of-bounds reads raise DecodeException instead of an index error from substring.
        if (start < 0 || length < 0 || start > value.length - length) {
            throw DecodeException("Invalid bit length")
        }
        return value.substring(start, start + length)
    }
}
