/*
 * Pairs a TCF special feature with whether its toggle is checked.
 */
package app.consent8

import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature

data class SpecialFeatureProps(
    val checked: Boolean,
    val specialFeature: TCFSpecialFeature
)
