/*
 * Pairs a TCF stack with whether its toggle is checked.
 */
package app.consent8

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack

data class StackProps(val checked: Boolean, val stack: TCFStack)
