package com.galraro.data.podcast.model

import G6.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Author details as serialized in a podcast's Authors list.
 */
@Parcelize
data class PodcastHostInfo(
    @SerializedName("AuthorId") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Role") val role: String,
    @SerializedName("Image") val image: String?
) : Parcelable
