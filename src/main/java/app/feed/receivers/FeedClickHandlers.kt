package app.feed.receivers

import android.view.View
import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target
import kotlinx.coroutines.CoroutineScope

/** A tap on a feed row opens the row's target. */
class FeedItemClickHandler(
    private val adapter: FeedAdapter,
    private val item: FeedItem,
    continuation: Any?
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        adapter.onTargetClick(item.target)
    }
}

/**
 * A tap on a feed row's source image opens the source, as its name in the subtitle does: an
 * ARTIST source as an artist, every other source as a profile.
 */
class FeedHeaderClickHandler(
    private val adapter: FeedAdapter,
    private val item: FeedItem,
    continuation: Any?
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val type = if (item.source.type == Target.TargetType.ARTIST.value) Target.TargetType.ARTIST
        else Target.TargetType.PROFILE
        adapter.onTargetClick(Target(item.source.id, item.source.displayName, type, item.source.image))
    }
}
