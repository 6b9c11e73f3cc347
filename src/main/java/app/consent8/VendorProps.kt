/*
 * Pairs a TCF vendor with its consent and legitimate interest toggle states.
 */
package app.consent8

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

data class VendorProps(
    val checked: Boolean,
    val legitimateInterestChecked: Boolean,
    val vendor: TCFVendor
)
