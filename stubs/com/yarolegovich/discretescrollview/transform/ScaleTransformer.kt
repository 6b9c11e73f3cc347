// Stand-in for DiscreteScrollView's ScaleTransformer (com.yarolegovich.discretescrollview, not served):
// scales each item between minScale (at the edges) and minScale + scaleRange (centred), and fades it
// by up to alphaRange away from the centre.
package com.yarolegovich.discretescrollview.transform

import android.view.View
import kotlin.math.abs

class ScaleTransformer : DiscreteScrollItemTransformer {
    var maxScale = 1f
    var minScale = 0.8f
    var scaleRange = 0.2f
    var alphaRange = 0f

    /** The alpha of the items furthest from the centre; callers set alphaRange to 1 - minAlpha. */
    var minAlpha = 1f

    override fun transformItem(item: View, position: Float) {
        val closenessToCenter = 1f - abs(position)
        val scale = minScale + scaleRange * closenessToCenter
        item.scaleX = scale
        item.scaleY = scale
        item.alpha = 1f - alphaRange * (1f - closenessToCenter)
    }
}
