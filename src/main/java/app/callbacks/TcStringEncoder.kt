/*
 * Builds a TC string from a ConsentState by walking each segment's v2 field order and turning
 * every field into a run of bits. encode picks the segments, adds each segment's type prefix and
 * Base64url-encodes it. encodeField maps one field key to its codec and its bit width. encode
 * fills in the two dates on the model before any field is read, so encodeField's non-null
 * assertions on created and lastUpdated hold when it is reached through encode.
 */
package app.callbacks

import app.constants.BitStringCodec
import app.constants.BitfieldCodec
import app.constants.BoolBitCodec
import app.constants.FixedBitCodec
import app.constants.LanguageDecoder
import app.constants.VectorCodec
import app.constants.VendorConsentEncoder
import app.consent.tcf.SegmentConstants
import app.consent.tcf.SegmentType
import app.errors.DecodeException
import app.tcf.codec.Base64UrlDecoder
import app.tcf.codec.FieldLength
import app.tcf.sequence.SequenceVersionMap

/**
 * Encodes a ConsentState into a TC string: the core segment, then the disclosed vendors unless the consent is
 * service specific, then the publisher segment; each segment Base64url-encoded, joined by dots. An unset
 * created or lastUpdated date is taken as now.
 */
fun encode(tcModel: ConsentState): String {
    // One timestamp serves both defaults, so a model with neither date set gets equal created and
    // lastUpdated values. The defaults are written into the caller's model, not into a copy.
    val now = System.currentTimeMillis()
    if (tcModel.created == null) tcModel.created = now
    if (tcModel.lastUpdated == null) tcModel.lastUpdated = now

    val segments = if (tcModel.isServiceSpecific) listOf(SegmentType.CORE, SegmentType.PUBLISHER_TC)
    else listOf(SegmentType.CORE, SegmentType.VENDORS_DISCLOSED, SegmentType.PUBLISHER_TC)

    // Each segment is turned into bits and encoded on its own, so the dots fall between encoded
    // segments and never inside a bit string.
    return segments.joinToString(".") { type ->
        val bits = StringBuilder()
        // Only segments other than the core one start with their type.
        if (type != SegmentType.CORE) {
            // The type code is the segment's position in SegmentConstants.segmentTypes, padded to
            // the FieldLength.segmentType width.
            bits.append(BitStringCodec.toPaddedBinary(IntValue(SegmentConstants.segmentTypes.indexOf(type)), FieldLength.segmentType.integer))
        }
        // The !! throws a NullPointerException if the v2 map has no field list for one of the
        // chosen segment types.
        for (fieldKey in SequenceVersionMap.v2.itemMap[type]!!) {
            bits.append(encodeField(tcModel, fieldKey))
        }
        Base64UrlDecoder.encodeBase64Url(bits.toString())
    }
}

private fun encodeField(tcModel: ConsentState, fieldKey: String): String {
    // A key with a fixed FieldLength uses that width. A dynamic key uses numCustomPurposes, so
    // with 3 custom purposes such a field is 3 bits wide. Any other key gets 0.
    val length = FieldLength.fromKey(fieldKey)?.integer
        ?: if (FieldLength.isDynamicField(fieldKey)) tcModel.numCustomPurposes else 0
    // The vector and vendor branches ignore length because their codecs size themselves, and each
    // boolean is a single bit. A key in the v2 map with no branch here throws DecodeException,
    // which aborts the whole encode.
    return when (fieldKey) {
        "version" -> BitStringCodec.toPaddedBinary(IntValue(tcModel.version), length)
        "created" -> FixedBitCodec.encodeBits(length, tcModel.created!!)
        "lastUpdated" -> FixedBitCodec.encodeBits(length, tcModel.lastUpdated!!)
        "cmpId" -> BitStringCodec.toPaddedBinary(tcModel.cmpId, length)
        "cmpVersion" -> BitStringCodec.toPaddedBinary(tcModel.cmpVersion, length)
        "consentScreen" -> BitStringCodec.toPaddedBinary(tcModel.consentScreen, length)
        "consentLanguage" -> LanguageDecoder.encode(tcModel.consentLanguage, length)
        "vendorListVersion" -> BitStringCodec.toPaddedBinary(tcModel.vendorListVersion, length)
        "policyVersion" -> BitStringCodec.toPaddedBinary(tcModel.policyVersion, length)
        "isServiceSpecific" -> BoolBitCodec.encodeBit(tcModel.isServiceSpecific)
        "useNonStandardStacks" -> BoolBitCodec.encodeBit(tcModel.useNonStandardStacks)
        "specialFeatureOptins" -> BitfieldCodec.encodeBitfield(tcModel.specialFeatureOptins, length)
        "purposeConsents" -> BitfieldCodec.encodeBitfield(tcModel.purposeConsents, length)
        "purposeLegitimateInterests" -> BitfieldCodec.encodeBitfield(tcModel.purposeLegitimateInterests, length)
        "purposeOneTreatment" -> BoolBitCodec.encodeBit(tcModel.purposeOneTreatment)
        "publisherCountryCode" -> LanguageDecoder.encode(tcModel.publisherCountryCode, length)
        "vendorConsents" -> VectorCodec.encodeVector(tcModel.vendorConsents)
        "vendorLegitimateInterests" -> VectorCodec.encodeVector(tcModel.vendorLegitimateInterests)
        "publisherRestrictions" -> VendorConsentEncoder.encodeVendors(tcModel.publisherRestrictions)
        "publisherConsents" -> BitfieldCodec.encodeBitfield(tcModel.publisherConsents, length)
        "publisherLegitimateInterests" -> BitfieldCodec.encodeBitfield(tcModel.publisherLegitimateInterests, length)
        "numCustomPurposes" -> BitStringCodec.toPaddedBinary(IntValue(tcModel.numCustomPurposes), length)
        "publisherCustomConsents" -> BitfieldCodec.encodeBitfield(tcModel.publisherCustomConsents, length)
        "publisherCustomLegitimateInterests" -> BitfieldCodec.encodeBitfield(tcModel.publisherCustomLegitimateInterests, length)
        "vendorsDisclosed" -> VectorCodec.encodeVector(tcModel.vendorsDisclosed)
        "vendorsAllowed" -> VectorCodec.encodeVector(tcModel.vendorsAllowed)
        else -> throw DecodeException("Unable to encode the key: $fieldKey")
    }
}
