/*
 * Round-trip tests of TC string encoding: a ConsentState with CMP id, language, purpose, special
 * feature, vendor and publisher choices is encoded, decoded into a fresh state and checked choice
 * by choice. A string with extra empty segments must raise DecodeException. Publisher
 * restrictions, which need an owning vendor list, are checked grouped under each restriction's
 * hash.
 */
package app.callbacks

import app.consent.tcf.PurposeRestriction
import app.consent.tcf.RestrictionType
import app.errors.DecodeException
import app.handlers.ConsentClient
import com.usercentrics.tcf.core.model.gvl.Vendor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The consent choices written into a TC string are the ones read back from it. */
@RunWith(RobolectricTestRunner::class)
class TcStringDecoderTest {

    @Test
    fun choicesSurviveEncodingAndDecoding() {
        val chosen = ConsentState().apply {
            cmpId = IntValue(5)
            consentLanguage = "DE"
            isServiceSpecific = true
            purposeConsents.addIds(listOf(1, 3, 7))
            specialFeatureOptins.addId(1)
            // A few low ids are written as a bitfield, a lone high id as a range entry.
            vendorConsents.addIds(listOf(2, 755))
            vendorLegitimateInterests.addIds(listOf(4, 5, 6))
            publisherConsents.addId(2)
        }
        val tcString = encode(chosen)
        // A version 2 core segment starts with the bits 000010, "C" in Base64url.
        assertTrue(tcString.startsWith("C"))

        val read = decode(tcString, ConsentState())
        // Scanning a fixed id range proves that no extra ids appeared, not only that the chosen
        // ones are present.
        assertEquals(listOf(1, 3, 7), (1..24).filter { read.purposeConsents.contains(it) })
        assertEquals(listOf(2, 755), (1..800).filter { read.vendorConsents.contains(it) })
        assertEquals(listOf(4, 5, 6), (1..10).filter { read.vendorLegitimateInterests.contains(it) })
        assertTrue(read.specialFeatureOptins.contains(1))
        assertTrue(read.publisherConsents.contains(2))
        assertFalse(read.purposeConsents.contains(2))
        assertEquals("DE", read.consentLanguage)
        assertEquals(5, read.cmpId.value)
        // The creation time comes back rounded down to a multiple of 100 of its unit: for example,
        // 1234567 reads back as 1234500.
        assertEquals(chosen.created!! / 100 * 100, read.created)
    }

    @Test(expected = DecodeException::class)
    fun emptySegmentIsRejected() {
        // Appending ".." adds empty segments after the core one, and the decoder must reject them
        // rather than skip them.
        decode(encode(ConsentState()) + "..", ConsentState())
    }

    @Test
    fun publisherRestrictionsSurviveEncodingAndDecoding() {
        val vendorList = VendorListManager(object : ConsentClient {
            override val dispatcher: Any? = null
            override fun loadLanguage(language: String): Any? = null
        })
        vendorList.vendors = listOf(2, 3, 4, 9).associate { it.toString() to Vendor(it, "Vendor $it") }
        vendorList.filterVendors(null)
        val chosen = ConsentState().apply {
            publisherRestrictions.owner = vendorList
            publisherRestrictions.addVendor(2, PurposeRestriction(1, RestrictionType.REQUIRE_CONSENT))
            publisherRestrictions.addVendor(3, PurposeRestriction(1, RestrictionType.REQUIRE_CONSENT))
            publisherRestrictions.addVendor(9, PurposeRestriction(2, RestrictionType.NOT_ALLOWED))
        }

        val read = decode(encode(chosen), ConsentState()).publisherRestrictions
        // Vendors 2 and 3 share one restriction, so they come back under one hash; vendor 4,
        // listed but unrestricted, appears under neither.
        assertEquals(setOf(2, 3), read.map[PurposeRestriction(1, RestrictionType.REQUIRE_CONSENT).toHash()]!!.sortedSet)
        assertEquals(setOf(9), read.map[PurposeRestriction(2, RestrictionType.NOT_ALLOWED).toHash()]!!.sortedSet)
    }
}
