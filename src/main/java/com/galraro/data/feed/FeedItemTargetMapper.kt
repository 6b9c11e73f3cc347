/*
 * Turns a list of feed responses into domain FeedItem objects and can be passed directly to a
 * Single's map. An item survives only when its target type string equals the value of some
 * TargetType entry, and each survivor is rebuilt as Source, Target, date, action and message.
 */
package com.galraro.data.feed

import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target.TargetType
import com.galraro.data.feed.model.response.FeedItem as FeedItemResponse

object FeedItemTargetMapper : io.reactivex.functions.Function<List<FeedItemResponse>, List<FeedItem>> {
    override fun apply(feedItems: List<FeedItemResponse>): List<FeedItem> {
        // Input order is kept, and the result can be shorter than the input; an empty list gives
        // an empty list.
        return feedItems.filter { item ->
            TargetType.entries.any { type: TargetType -> type.value == item.targetType }
        }.map {
            FeedItem(
                    FeedItem.Source(
                        it.sourceId,
                        it.sourceType,
                        it.userDisplayName,
                        it.userImage
                    ),
                    FeedItem.Target(
                        it.targetId,
                        it.targetDisplayName,
                            TargetType.fromString(it.targetType),
                        it.targetImage
                    ),
                it.date,
                it.action,
                it.message
                )
        }
    }
}
