/*
 * Turns a dot-separated TC String into field values on a ConsentState, changing and returning the
 * same object it is given. Each segment is Base64URL-decoded into a bit string, its type is read
 * from its leading bits, and the v2 field sequence for that type drives a cursor that slices out
 * one field at a time through bitRange. Fixed-width fields move the cursor by their FieldLength,
 * while open-ended fields are sliced to the segment end and then move it by the bit length of the
 * decoded value. Field order matters, because the width of the dynamic custom-purpose fields comes
 * from numCustomPurposes, which must already have been decoded.
 */
package app.callbacks

import app.constants.BitStringCodec
import app.constants.BitfieldCodec
import app.constants.BoolBitCodec
import app.constants.FixedBitCodec
import app.constants.LanguageDecoder
import app.constants.VectorCodec
import app.errors.DecodeException
import app.consent.tcf.PurposeRestriction
import app.consent.tcf.PurposeRestrictionVector
import app.consent.tcf.RestrictionTypeFactory
import app.consent.tcf.SegmentConstants
import app.consent.tcf.SegmentType
import app.tcf.codec.Base64UrlDecoder
import app.tcf.codec.FieldLength
import app.tcf.sequence.SequenceVersionMap

/** Returns the bits in [start, end) of the given bit string, failing with a DecodeException if they are not all present. **/
private fun bitRange(bits: String, start: Int, end: Int): String {
    // Rejects negative starts, reversed bounds and ends past the string, so a truncated segment
    // surfaces as a DecodeException rather than an index error from substring.
    if (start < 0 || end < start || end > bits.length) {
        throw DecodeException("Unable to read bits $start to $end of ${bits.length}")
    }
    return bits.substring(start, end)
}

/** Decodes a Transparency and Consent string (TC String) into a ConsentState. **/
fun decode(encodedTCString: String, tcModel: ConsentState): ConsentState {

    // The caller's model must already hold version 2; this is checked before any input is read,
    // and the core segment later overwrites the version with the one encoded in the string.
    if (tcModel.version != 2) {
        throw DecodeException("Unable TCF String with version ${tcModel.version}")
    }

    // Each dot-separated segment is decoded on its own into the same tcModel, so later segments
    // add to or overwrite fields set by earlier ones.
    val splits = encodedTCString.split(".")

    // Set only after a whole segment has been read, so it stays null unless at least one segment
    // decodes without throwing.
    var tempConsentState: ConsentState? = null

    for (segment in splits) {
        // Bit cursor into the current segment, reset to 0 for every segment.
        var pos = 0

        if (segment.isEmpty()) {
            throw DecodeException("Unable to decode an empty segment")
        }
        // Only the first character is decoded here, which is enough to read the leading type bits;
        // bitRange throws if the type field is wider than what that character yields.
        val decodedSegment = Base64UrlDecoder.decodeBase64Url(segment.toString()[0].toString())
        val segmentTypeLong = BitStringCodec.parseBinaryLong(
                FieldLength.segmentType.integer,
                bitRange(decodedSegment, 0, FieldLength.segmentType.integer))
        // The numeric type is used as an index into segmentTypes; an out-of-range value gives null
        // and a DecodeException.
        val type = SegmentConstants.segmentTypes.getOrNull(segmentTypeLong.toInt())?.type
                ?: throw DecodeException("Invalid Value for Segment Type: $segmentTypeLong")

        // The full segment is decoded separately and used for every field read below.
        val decodedSegmentByType = Base64UrlDecoder.decodeBase64Url(segment.toString())
        // For a core segment the leading bits are read as the version and the cursor stays at 0,
        // so the core sequence starts from the first bit and reads the version again as its own
        // field.
        if (type == SegmentType.CORE.type) {
            val versionLong = BitStringCodec.parseBinaryLong(
                    FieldLength.version.integer,
                    bitRange(decodedSegmentByType, 0, FieldLength.version.integer))

            // Only version 2 strings are read, since the field sequence below follows the v2 layout.
            if (versionLong != 2L) {
                throw DecodeException("Unable TCF String with version $versionLong")
            }

            tcModel.apply { version = versionLong.toInt() }
        } else {
            // Other segment types skip past their type bits, so the first field of their sequence
            // is read right after them.
            pos += FieldLength.segmentType.integer
        }

        // Ordered field keys for this segment type
        val sequenceMap = SequenceVersionMap.v2
        // Only the four known type names map to a sequence; a name with no entry in itemMap ends
        // decoding with IllegalStateException.
        val sequenceConsents = when (type) {
            "core" -> {
                sequenceMap.itemMap[SegmentType.CORE]
            }
            "vendorsAllowed" -> {
                sequenceMap.itemMap[SegmentType.VENDORS_ALLOWED]
            }
            "vendorsDisclosed" -> {
                sequenceMap.itemMap[SegmentType.VENDORS_DISCLOSED]
            }
            "publisherTC" -> {
                sequenceMap.itemMap[SegmentType.PUBLISHER_TC]
            }
            else -> {
                throw Throwable("Invalid Value for Segment Type: $type")
            }
        } ?: throw IllegalStateException("Unable to find fieldSequence")

        for (fieldKey in sequenceConsents) {
            // A null length marks a field whose width is not fixed by FieldLength.
            var currentLength: Int? = FieldLength.fromKey(fieldKey)?.integer

            // Dynamic fields take their width from numCustomPurposes, so that field must come
            // earlier in the sequence; with 0 custom purposes the field is skipped just below.
            if (currentLength == null && FieldLength.isDynamicField(fieldKey)) {
                currentLength = tcModel.numCustomPurposes
            }

            // Zero-length fields carry no bits and are skipped
            if (currentLength != null && currentLength == 0) {
                continue
            }

            // A fixed-width field takes exactly its bits, for example pos 40 and length 12 give
            // bits 40 to 51, while an open-ended field gets everything up to the segment end and
            // its codec decides how much of that it uses.
            val workingValue = bitRange(decodedSegmentByType,
                    pos, if (currentLength != null) pos + currentLength else decodedSegmentByType.length)

            // Each key writes one property of tcModel; a key in the sequence with no branch here
            // ends decoding.
            when (fieldKey) {
                "vendorConsents" -> {
                    tcModel.apply { vendorConsents = VectorCodec.decodeVector(workingValue) }
                }
                "cmpVersion" -> {
                    tcModel.apply { cmpVersion = IntValue(BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt()) }
                }
                "numCustomPurposes" -> {
                    val customPurposeCount = BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt()
                    // Guards the value that later sets the width of the dynamic custom-purpose
                    // fields.
                    if (customPurposeCount < 0) {
                        throw DecodeException(IntValue(customPurposeCount), "numCustomPurposes")
                    }
                    tcModel.apply { numCustomPurposes = customPurposeCount }
                }
                "policyVersion" -> {
                    tcModel.apply { policyVersion = IntValue(BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt()) }
                }
                "purposeConsents" -> {
                    tcModel.apply { purposeConsents = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "publisherCountryCode" -> {
                    tcModel.apply { publisherCountryCode = LanguageDecoder.decode(currentLength ?: 0, workingValue) }
                }
                "publisherCustomConsents" -> {
                    tcModel.apply { publisherCustomConsents = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "consentScreen" -> {
                    tcModel.apply { consentScreen = IntValue(BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt()) }
                }
                "isServiceSpecific" -> {
                    tcModel.apply { isServiceSpecific = BoolBitCodec.decodeBit(workingValue) }
                }
                "cmpId" -> {
                    tcModel.apply { cmpId = IntValue(BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt()) }
                }
                "publisherRestrictions" -> {
                    // Publisher restrictions are parsed by hand with their own cursor,
                    // classPosition, counted from the start of workingValue, which runs to the end
                    // of the segment.
                    val restrictions = PurposeRestrictionVector()

                    // The restriction count fills the first numRestrictions bits, and the
                    // restrictions follow it.
                    var classPosition = FieldLength.numRestrictions.integer
                    val numRestr = BitStringCodec.parseBinaryLong(FieldLength.numRestrictions.integer,
                            bitRange(workingValue, 0, classPosition))

                    // Each restriction is a purpose ID, a restriction type and a count of vendor
                    // entries, read in that order, with the cursor moved past each one.
                    for (i in 0 until numRestr.toInt()) {
                        val purposeId = BitStringCodec.parseBinaryLong(FieldLength.purposeId.integer,
                                bitRange(workingValue, classPosition, classPosition + FieldLength.purposeId.integer))

                        classPosition += FieldLength.purposeId.integer

                        val rstType = BitStringCodec.parseBinaryLong(FieldLength.restrictionType.integer,
                                bitRange(workingValue, classPosition, classPosition + FieldLength.restrictionType.integer))

                        classPosition += FieldLength.restrictionType.integer
                        val purposeRestriction = PurposeRestriction(
                                purposeId.toInt(),
                                RestrictionTypeFactory.fromValue(rstType.toInt()))

                        val numEntries = BitStringCodec.parseBinaryLong(FieldLength.numEntries.integer,
                                bitRange(workingValue, classPosition, classPosition + FieldLength.numEntries.integer))

                        classPosition += FieldLength.numEntries.integer

                        // Each entry starts with one flag bit that tells whether it names a single
                        // vendor or a range of vendors.
                        for (j in 0 until numEntries.toInt()) {
                            val isRange = BoolBitCodec.decodeBit(bitRange(
                                    workingValue,
                                    classPosition,
                                    classPosition + FieldLength.anyBoolean.integer
                            ))

                            classPosition += FieldLength.anyBoolean.integer
                            val vendorId = BitStringCodec.parseBinaryLong(FieldLength.vendorId.integer,
                                    bitRange(workingValue, classPosition, classPosition + FieldLength.vendorId.integer))

                            classPosition += FieldLength.vendorId.integer
                            if (isRange!!) {
                                // A range entry carries a second vendor ID right after the first,
                                // giving the last vendor of the range.
                                val endVendorId = BitStringCodec.parseBinaryLong(FieldLength.vendorId.integer,
                                        bitRange(
                                                workingValue,
                                                classPosition,
                                                classPosition + FieldLength.vendorId.integer
                                        ))

                                classPosition += FieldLength.vendorId.integer

                                // A range includes both ends, so vendorId 5 and endVendorId 8 add
                                // vendors 5, 6, 7 and 8 under the same restriction; an end below
                                // the start is rejected.
                                if (endVendorId < vendorId) {
                                    throw DecodeException(
                                            "Invalid RangeEntry: endVendorId ${endVendorId} is less than ${vendorId}")
                                } else {
                                    for (i in vendorId.toInt()..endVendorId.toInt()) {
                                        restrictions.addVendor(i, purposeRestriction)
                                    }
                                }
                            } else {
                                restrictions.addVendor(vendorId.toInt(), purposeRestriction)
                            }
                        }
                    }

                    // bitLength records how many bits the restrictions used, counted from the
                    // start of this field.
                    restrictions.apply { bitLength = classPosition }
                    tcModel.apply { publisherRestrictions = restrictions }
                }
                "version" -> {
                    tcModel.apply { version = BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt() }
                }
                "useNonStandardStacks" -> {
                    tcModel.apply { useNonStandardStacks = BoolBitCodec.decodeBit(workingValue) }
                }
                "purposeLegitimateInterests" -> {
                    tcModel.apply { purposeLegitimateInterests = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "publisherConsents" -> {
                    tcModel.apply { publisherConsents = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "purposeOneTreatment" -> {
                    tcModel.apply { purposeOneTreatment = BoolBitCodec.decodeBit(workingValue) }
                }
                "consentLanguage" -> {
                    tcModel.apply { consentLanguage = LanguageDecoder.decode(currentLength ?: 0, workingValue) }
                }
                "vendorLegitimateInterests" -> {
                    // Like the other vector fields, this one is handed the rest of the segment and
                    // its decoded value tells how far the cursor moves afterwards.
                    tcModel.apply { vendorLegitimateInterests = VectorCodec.decodeVector(workingValue) }
                }
                "created" -> {
                    // Both timestamp fields are decoded from a fixed number of bits given by their
                    // FieldLength.
                    tcModel.apply { created = FixedBitCodec.decodeBits(currentLength ?: 0, workingValue) }
                }
                "publisherCustomLegitimateInterests" -> {
                    tcModel.apply { publisherCustomLegitimateInterests = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "publisherLegitimateInterests" -> {
                    tcModel.apply { publisherLegitimateInterests = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "lastUpdated" -> {
                    tcModel.apply { lastUpdated = FixedBitCodec.decodeBits(currentLength ?: 0, workingValue) }
                }
                "vendorListVersion" -> {
                    tcModel.apply { vendorListVersion = IntValue(BitStringCodec.parseBinaryLong(currentLength ?: 0, workingValue).toInt()) }
                }
                "specialFeatureOptins" -> {
                    tcModel.apply { specialFeatureOptins = BitfieldCodec.decodeBitfield(currentLength ?: 0, workingValue) }
                }
                "vendorsDisclosed" -> {
                    tcModel.apply { vendorsDisclosed = VectorCodec.decodeVector(workingValue) }
                }
                "vendorsAllowed" -> {
                    tcModel.apply { vendorsAllowed = VectorCodec.decodeVector(workingValue) }
                }
                else -> {
                    throw DecodeException("Unable to set decoded version of the key: $fieldKey")
                }
            }

            // Fixed-width fields move the cursor by their declared width, whatever the codec
            // actually read.
            if (currentLength != null) {
                pos += currentLength
                continue
            }

            // Variable-length fields advance by the bit length of the decoded value
            val fieldEntry = tcModel.getFieldEntry(fieldKey)
            // Only language and consent values report a bit length; any other open-ended field
            // cannot move the cursor and ends decoding.
            pos += when (fieldEntry) {
                is LanguageValue -> fieldEntry.value.bitLength
                is ConsentValue -> fieldEntry.value.bitLength
                else -> throw DecodeException("Unable to increase bitLength for key: $fieldKey")
            }
        }

        // Every segment writes into the same tcModel, so this holds that object once a segment has
        // been read.
        tempConsentState = tcModel
    }

    // On success this returns the same object that was passed in as tcModel.
    if (tempConsentState != null) {
        return tempConsentState
    } else {
        throw DecodeException("Unable to decode given TCModel")
    }
}
