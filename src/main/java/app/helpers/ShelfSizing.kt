package app.helpers

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.content.layout.ImageStyle
import com.galraro.R
import com.galraro.data.playlist.model.Playlist
import kotlin.math.ceil

/**
 * Width of one shelf item. A card (tag, live show) shares the screen between the shelf's visible
 * items and their gaps; other items take the cover size of [imageStyle]: the large cover for the
 * large styles, the middle size for small landscape, else the album art size.
 */
fun Context.itemWidth(imageStyle: ImageStyle = ImageStyle.SQUARE, card: Boolean = false): Int {
    if (card) {
        val itemCount = resourceFloat(R.dimen.shelf_visible_item_count, this)
        val spacing = resources.getDimensionPixelSize(R.dimen.content_side_margin)
        return ((screenWidth() - spacing * ceil(itemCount)) / itemCount).toInt()
    }
    return resources.getDimensionPixelSize(
        when {
            imageStyle.isLargeDisplay -> R.dimen.album_large
            imageStyle == ImageStyle.LANDSCAPE_SMALL -> R.dimen.image_size_middle
            else -> R.dimen.album_art_size
        }
    )
}

/** The width [ItemSizeViewHolder][app.feed.receivers.ItemSizeViewHolder] gives a loading row: a card's for [big]. */
fun Context.calculateWidth(imageStyle: ImageStyle = ImageStyle.SQUARE, big: Boolean = false): Int =
    itemWidth(imageStyle, big)

/** Height of a shelf item's image of [width]: landscape styles by the landscape ratio, others as tall as wide. */
fun Context.itemHeight(imageStyle: ImageStyle = ImageStyle.SQUARE, card: Boolean = false,
                       width: Int = itemWidth(imageStyle, card)): Int =
    if (imageStyle.isLandscape) (resourceFloat(R.dimen.landscape_image_ratio, this) * width).toInt() else width

/** A banner image's height; the same rule as [itemHeight]. */
fun Context.imageHeight(imageStyle: ImageStyle = ImageStyle.SQUARE, card: Boolean = false,
                        width: Int = itemWidth(imageStyle, card)): Int = itemHeight(imageStyle, card, width)

/** A tag tile's height: square tiles are as tall as wide, all others follow the landscape ratio. */
fun Context.tagHeight(imageStyle: ImageStyle = ImageStyle.SQUARE, card: Boolean = false,
                      width: Int = itemWidth(imageStyle, card)): Int =
    if (imageStyle.isSquare) width else (resourceFloat(R.dimen.landscape_image_ratio, this) * width).toInt()

/** Gives a shelf row half the content side margin on each side, the gap between shelf items. */
fun View.applyItemPadding(context: Context) {
    val half = context.resources.getDimensionPixelSize(R.dimen.content_side_margin) / 2
    setPadding(half, paddingTop, half, paddingBottom)
}

/** Shows the playlist's type: the video icon for a video playlist, else the audio one. */
fun ImageView.setPlaylistTypeIcon(playlist: Playlist) =
    setImageResource(if (playlist.isVideo) R.drawable.ic_playlist_type_video else R.drawable.ic_playlist_type_audio)
