/*
 * Describes a live channel as Gson reads it from the capitalised JSON keys, and as Android passes
 * it between components. Parcelize generates the Parcelable code, and the TypeParceler writes each
 * Date field through DateParceler.
 */
package com.galraro.data.live.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galraro.data.util.DateParceler
import com.galraro.data.util.LocalisedString
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.util.Date

@Parcelize
@TypeParceler<Date, DateParceler>()
data class LiveChannel(
    @SerializedName("Id") var id: String,
    @SerializedName("AwsChannelId") var awsChannelId: String,
    @SerializedName("RtmpUrl") var rtmpUrl: String?,
    @SerializedName("MediaUrl") var mediaUrl: String?,
    @SerializedName("TotalShowCount") var showCount: Int,
    @SerializedName("VideoType") var videoType: LiveShowType,
    @SerializedName("Name") var name: List<LocalisedString>,
    @SerializedName("CoverImage") var coverImage: List<LocalisedString>,
    @SerializedName("Description") var description: List<LocalisedString>,
    @SerializedName("IsEnabled") var isEnabled: Boolean,
    @SerializedName("DateLive") var liveDate: Date,
    @SerializedName("DateDead") var deadDate: Date,
    @SerializedName("DateCreated") var createDate: Date,
    @SerializedName("DateUpdated") var updatedDate: Date
) : Parcelable
