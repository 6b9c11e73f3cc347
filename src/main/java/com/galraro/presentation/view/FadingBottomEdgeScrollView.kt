/*
 * A ScrollView whose top fading edge is forced to zero strength, so only the bottom edge can fade.
 */
package com.galraro.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class FadingBottomEdgeScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    override fun getTopFadingEdgeStrength(): Float = 0.0f
}
