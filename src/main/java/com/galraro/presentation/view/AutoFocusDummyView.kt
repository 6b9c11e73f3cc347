/*
 * A focusable, touch-focusable view with the draw_dummy background that measures to zero size
 * unless the parent demands an exact size, so it can hold focus without taking space.
 */
package com.galraro.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.galraro.R

class AutoFocusDummyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    init {
        setBackgroundResource(R.color.draw_dummy)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize(0, spec) gives the spec size only for EXACTLY; AT_MOST and UNSPECIFIED both
        // give 0.
        setMeasuredDimension(
            resolveSize(0, widthMeasureSpec),
            resolveSize(0, heightMeasureSpec)
        )
    }

}
