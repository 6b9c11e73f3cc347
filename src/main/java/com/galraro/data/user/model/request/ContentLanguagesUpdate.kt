package com.galraro.data.user.model.request

import com.galraro.data.user.model.ContentLanguage
import com.google.gson.annotations.SerializedName

/** A profile update that sets only the user's music (content) languages. */
data class ContentLanguagesUpdate(
    @SerializedName("ContentLanguages") val contentLanguages: List<ContentLanguage>
)
