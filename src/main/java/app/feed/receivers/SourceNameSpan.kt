/*
 * A clickable span over a feed entry's source name. When tapped, it rebuilds the source as a
 * Target and hands it to the adapter's onTargetClick, and it draws without an underline in a plain
 * sans-serif face.
 */
package app.feed.receivers

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target

class SourceNameSpan(
    private val item: FeedItem,
    private val adapter: FeedAdapter
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Only a source whose type equals the artist type's value becomes an ARTIST target. Any
        // other value, unknown ones included, becomes PROFILE.
        if (item.source.type == Target.TargetType.ARTIST.value) {
            adapter.onTargetClick(
                Target(
                    item.source.id,
                    item.source.displayName,
                    Target.TargetType.ARTIST,
                    item.source.image
                )
            )
        } else {
            adapter.onTargetClick(
                Target(
                    item.source.id,
                    item.source.displayName,
                    Target.TargetType.PROFILE,
                    item.source.image
                )
            )
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link look first, and the two lines after it override its
        // underline and typeface.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
    }
}
