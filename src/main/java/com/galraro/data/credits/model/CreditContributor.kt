package com.galraro.data.credits.model

import com.google.gson.annotations.SerializedName

/** Someone credited on a track or album; role is a PascalCase name such as "LeadVocals". */
data class CreditContributor(
    @SerializedName("Id") var id: Int,
    @SerializedName("Name") var name: String,
    @SerializedName("Role") var role: String
)
