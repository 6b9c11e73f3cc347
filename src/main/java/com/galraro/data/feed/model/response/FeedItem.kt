package com.galraro.data.feed.model.response

import G6.b_2
import java.util.Date

/**
 * Flat wire model; each field binds to the PascalCase key in its annotation. Only targetImage and
 * message are nullable, so the other keys are expected in every item.
 */
data class FeedItem(
        @b_2("SourceId")
        var sourceId: String,
        @b_2("SourceType")
        var sourceType: String,
        @b_2("Image")
        var userImage: String,
        @b_2("DisplayName")
        var userDisplayName: String,
        @b_2("Date")
        var date: Date,
        @b_2("Action")
        var action: String,
        @b_2("TargetType")
        var targetType: String,
        @b_2("TargetId")
        var targetId: String,
        @b_2("TargetDisplayName")
        var targetDisplayName: String,
        @b_2("TargetImage")
        var targetImage: String?,
        @b_2("Message")
        var message: String?
)
