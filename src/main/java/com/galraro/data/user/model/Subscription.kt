package com.galraro.data.user.model

import com.galraro.data.packages.model.response.PackageCost
import com.galraro.data.util.LocalisedString
import com.google.gson.annotations.SerializedName
import java.util.Date

/** A package the user subscribed to; contentTier is the tier of content it unlocks. */
data class Subscription(
    @SerializedName("Name") var name: List<LocalisedString>,
    @SerializedName("EndDate") var endDate: Date,
    @SerializedName("IsAutoRenew") var isAutoRenew: Boolean,
    @SerializedName("PackageCostId") var packageCostId: String?,
    @SerializedName("AllowManageSubscription") var allowManageSubscription: Boolean,
    @SerializedName("ContentTier") var contentTier: Int
) {
    /** The package cost it was bought at, and the title of what it renews as; either may be absent. */
    @SerializedName("PackageCost") var packageCost: PackageCost? = null
    @SerializedName("RenewalCostTitle") var renewalCostTitle: List<LocalisedString>? = null
}
