package utils

import android.content.Context
import android.view.View
import app.content.layout.ImageStyle
import app.helpers.ContentIndexUtils
import com.galraro.R
import com.galraro.data.page.model.Content
import com.galraro.presentation.common.VerticalTextView
import kotlin.math.roundToInt

/**
 * Height of one shelf item's image: large styles use the large cover width, small landscape the
 * middle one; square and box covers are as tall as wide, landscape ones 9:16 of it, portrait ones
 * 4:3 taller.
 */
private fun Context.shelfImageHeight(imageStyle: ImageStyle, isPortrait: Boolean, isBox: Boolean): Int {
    val width = resources.getDimensionPixelSize(
        when {
            imageStyle.isLargeDisplay -> R.dimen.album_large
            imageStyle == ImageStyle.LANDSCAPE_SMALL -> R.dimen.image_size_middle
            else -> R.dimen.album_art_size
        }
    )
    return when {
        isPortrait -> width * 4 / 3
        isBox || !imageStyle.isLandscape -> width
        else -> (width * 9 / 16f).roundToInt()
    }
}

/** Reserves a shelf's height before its items arrive: [rowCount] rows of images with their captions. */
fun View.applyShelfHeight(
    context: Context,
    imageStyle: ImageStyle = ImageStyle.SQUARE,
    isPortrait: Boolean = false,
    isBox: Boolean = false,
    rowCount: Int = 1
) {
    val caption = context.resources.getDimensionPixelSize(R.dimen.list_avatar_size)
    minimumHeight = rowCount * (context.shelfImageHeight(imageStyle, isPortrait, isBox) + caption)
}

/** Sizes a shelf's side heading to the height of the shelf's images. */
fun VerticalTextView.setHeadingStyle(imageStyle: ImageStyle = ImageStyle.SQUARE, isPortrait: Boolean = false) {
    layoutParams?.let {
        it.height = context.shelfImageHeight(imageStyle, isPortrait, false)
        layoutParams = it
    }
}

/** The index of the nearest content row before [startIndex]; see [ContentIndexUtils]. */
fun Map<Int, Content.Item.Type>.findPreviousContentIndexInMap(startIndex: Int, isFirstVisibleItem: Boolean): Int? =
    ContentIndexUtils.findPreviousContentIndexInMap(this, startIndex, isFirstVisibleItem)
