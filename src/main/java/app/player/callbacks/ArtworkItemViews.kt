package app.player.callbacks

import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.VariantViewBinding

/**
 * The artwork item's views (list_artwork_item, [VariantViewBinding] variant 1 as [ArtworkViewHolder]
 * builds it) under their own types: the frame, the repeat badge, the highlight overlay and the image.
 */
class ArtworkItemViews(binding: VariantViewBinding) {
    val firstView = binding.firstView as FrameLayout
    val root = binding.root as ImageView
    val secondView = binding.secondView as FrameLayout
    val thirdView = binding.thirdView as ImageView
    val fourthView = binding.fourthView as ImageView
}
