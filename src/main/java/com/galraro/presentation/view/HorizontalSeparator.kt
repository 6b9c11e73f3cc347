/*
 * A one-pixel-high line view that uses the separator colour unless a background was already given.
 */
package com.galraro.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galraro.R

class HorizontalSeparator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    init {
        // The View constructor has already applied any XML background, so a background set in XML
        // is kept.
        if (background == null) {
            setBackgroundResource(R.color.separator)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For the height, AT_MOST gives min(1, size), EXACTLY gives the spec size and UNSPECIFIED
        // gives 1.
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSize(1, heightMeasureSpec)
        )
    }
}
