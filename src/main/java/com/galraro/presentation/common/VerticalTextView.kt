/*
 * Draws TextView text a quarter turn counter-clockwise, reading bottom to top. onMeasure lets
 * TextView measure the text as horizontal, then swaps width and height while keeping the unswapped
 * sizes in its own fields, so measuredWidth is the length along the text and measuredHeight its
 * thickness. onDraw rotates the canvas into that frame, shortens the text with an ellipsis to fit
 * the length and centres it.
 */
package com.galraro.presentation.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

class VerticalTextView : AppCompatTextView {
    private var measuredHeight = 0
    private var measuredWidth = 0
    private val textBounds = Rect()

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context) : super(context)

    private fun getDisplayText(): String {
        if (transformationMethod?.javaClass?.simpleName == "AllCapsTransformationMethod") {
            text = text.toString().uppercase(Locale.getDefault())
        }

        var truncatedText = text.toString()
        val ellipsis = "..."
        val ellipsisWidth = paint.measureText(ellipsis, 0, ellipsis.length)
        var n = truncatedText.length
        val willNotFit = paint.measureText(truncatedText, 0, n) > measuredWidth
        // Drops characters until the prefix plus ellipsis fits. Example: length 100, text 130
        // wide, ellipsis 12: the prefix is cut to at most 88 wide. Text that fits is returned
        // whole.
        while (n > 0 && paint.measureText(truncatedText, 0, n) + (if (willNotFit) ellipsisWidth else 0f) > measuredWidth) {
            --n
        }
        truncatedText = truncatedText.substring(0, n)
        return truncatedText + if (willNotFit) ellipsis else ""
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            save()
            // Moving the origin to the bottom-right corner before rotating makes x run up the view
            // and y run right.
            translate(measuredHeight.toFloat(), measuredWidth.toFloat())

            canvas.rotate(-90f)

            paint.setColor(textColors.defaultColor)

            val textToDraw = getDisplayText()

            paint.getTextBounds(textToDraw, 0, textToDraw.length, textBounds)

            val offset = when {
                measuredWidth > textBounds.width() -> (measuredWidth.toFloat() - textBounds.width()) / 2
                else -> 0f
            }

            canvas.drawText(textToDraw, compoundPaddingLeft + offset, -measuredHeight + textBounds.height().toFloat(), paint)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
