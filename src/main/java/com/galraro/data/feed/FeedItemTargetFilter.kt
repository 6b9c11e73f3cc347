/*
 * Converts feed response items into domain FeedItem objects for an RxJava map step. It keeps only
 * items whose target type string names a known TargetType, then splits each remaining item into a
 * Source and a Target.
 */
package com.galraro.data.feed

import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target.TargetType
import com.galraro.data.feed.model.response.FeedItem as FeedItemResponse

object FeedItemTargetFilter: io.reactivex.functions.Function<List<FeedItemResponse>, List<FeedItem>> {
    override fun apply(feedItems: List<FeedItemResponse>): List<FeedItem> {
        // The match is an exact string comparison against each entry's value, so an item with an
        // unrecognised type is dropped, not mapped.
        return feedItems.filter { item ->
            TargetType.entries.any { type: TargetType -> type.value == item.targetType }
        }.map {
            // fromString only receives strings that passed the filter above.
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
