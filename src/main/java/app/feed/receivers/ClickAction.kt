package app.feed.receivers

import com.galraro.R
import android.media.MediaPlayer
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.library.adapter.ProductListAdapter
import app.tracklist.TrackRowHolder
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.initialisation.view.SplashActivity

/**
 * The no-argument actions run once a view is laid out or shown; [kind] selects the body and
 * [first], [second], [third] hold what it works on, in the order each caller passes them.
 */
class ClickAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The splash video, once its surface is laid out, is scaled to fill the view at the
            // video's own aspect ratio, then started.
            2 -> {
                val prepared = first as MediaPlayer?
                val videoView = (second as SplashActivity).binding.videoView
                if (prepared != null && prepared.videoWidth > 0 && prepared.videoHeight > 0 &&
                    videoView.width > 0 && videoView.height > 0) {
                    val scale = (prepared.videoWidth.toFloat() / prepared.videoHeight) /
                        (videoView.width.toFloat() / videoView.height)
                    if (scale >= 1f) videoView.scaleX = scale else videoView.scaleY = 1f / scale
                }
                (third as MediaPlayer).start()
            }
            // The download icon of a track row is tinted by whether the track is downloaded, as
            // the chapter and episode rows tint theirs.
            3 -> {
                val holder = second as TrackRowHolder
                val colorRes = if ((first as Track).isDownloaded) R.color.chapter_downloaded else R.color.chapter_not_downloaded
                holder.binding.downloadedIcon
                    .setColorFilter(ContextCompat.getColor(holder.itemView.context, colorRes))
            }
            // A shelf item's action hands the item to the adapter's click listener.
            18 -> (second as ProductListAdapter).onItemClick?.invoke(third as Product)
            19 -> (third as ProductListAdapter).onItemClick?.invoke(first as Product)
            20 -> (third as ProductListAdapter).onItemClick?.invoke(second as Product)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }

    companion object {
        // The card controls a grid row wires to its item callback (see onCallback in app.library.adapter).
        const val CLICK_ITEM_VIDEO_PLAY = 1
        const val CLICK_PRODUCT_ADD_TO_PLAYLIST = 2
        const val CLICK_PODCAST_DETAILS = 3
        const val CLICK_PRODUCT_AUDIOBOOK_INFO = 4
        const val CLICK_PRODUCT_TAG = 5
    }
}
