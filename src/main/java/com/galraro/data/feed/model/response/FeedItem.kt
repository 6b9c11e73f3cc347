/*
 * Holds a feed entry in the shape Gson reads it, one flat field per JSON key named in
 * @SerializedName, with source and target details side by side and the target type kept as a raw
 * string.
 */
package com.galraro.data.feed.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson sets these fields by reflection, so a missing JSON key can still leave a non-null property
 * holding null.
 */
data class FeedItem(
        @SerializedName("SourceId")
        var sourceId: String,
        @SerializedName("SourceType")
        var sourceType: String,
        @SerializedName("Image")
        var userImage: String,
        @SerializedName("DisplayName")
        var userDisplayName: String,
        @SerializedName("Date")
        var date: Date,
        @SerializedName("Action")
        var action: String,
        @SerializedName("TargetType")
        var targetType: String,
        @SerializedName("TargetId")
        var targetId: String,
        @SerializedName("TargetDisplayName")
        var targetDisplayName: String,
        @SerializedName("TargetImage")
        var targetImage: String?,
        @SerializedName("Message")
        var message: String?
)
