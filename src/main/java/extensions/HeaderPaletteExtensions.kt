package extensions

import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.helpers.loadBlurredBackground
import app.image.ThumborImageManager
import com.google.android.material.appbar.AppBarLayout

/**
 * The header's blurred background from [url], as [loadBlurredBackground] draws it; the loaded
 * image's dark muted colour (the colour the audiobook header takes from its image) goes to
 * [onColor]. An image with no such colour leaves the caller's colour as it is.
 */
fun AppBarLayout.loadImageWithPalette(imageManager: ThumborImageManager, url: String, onColor: (Int) -> Unit) =
    loadBlurredBackground(imageManager, url) { bitmap ->
        Palette.Builder(bitmap).generate().getSwatchForTarget(Target.DARK_MUTED)?.let { onColor(it.rgb) }
    }
