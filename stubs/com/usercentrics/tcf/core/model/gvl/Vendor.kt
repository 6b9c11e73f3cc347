// Stand-in for the Usercentrics consent SDK's GVL Vendor (com.usercentrics.tcf.core.model.gvl, not served):
// one vendor of the IAB Global Vendor List; a vendor the list has deleted carries its deletion date.
package com.usercentrics.tcf.core.model.gvl

data class Vendor(
    val id: Int,
    val name: String,
    val deletedDate: String? = null,
)
