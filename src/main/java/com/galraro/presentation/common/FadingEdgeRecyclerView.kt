/*
 * Lets each of the four edges of a RecyclerView fade independently by keeping one flag per side
 * and reporting zero strength for sides that are off. The per-side setters set one flag and pass
 * the value to View's setter for that axis, while the overridden axis setters set both flags of
 * the axis together. View's drawing reads the strength getters, so a side whose flag is off draws
 * no fade even when its axis is enabled.
 */
package com.galraro.presentation.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom RecyclerView implementation that allows setting a fading edge on each side of the view.
 */
class FadingEdgeRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * The initializers run after the super constructor, so all four flags are false once
     * construction finishes and every strength getter returns 0f until a setter is called.
     */
    private var leftFadingEdgeEnabled: Boolean = false
    private var rightFadingEdgeEnabled: Boolean = false
    private var topFadingEdgeEnabled: Boolean = false
    private var bottomFadingEdgeEnabled: Boolean = false

    fun setLeftFadingEdgeEnabled(value: Boolean) {
        leftFadingEdgeEnabled = value
        // Calls super rather than this class's setHorizontalFadingEdgeEnabled, which would also
        // overwrite rightFadingEdgeEnabled.
        super.setHorizontalFadingEdgeEnabled(value)
    }

    fun setRightFadingEdgeEnabled(value: Boolean) {
        rightFadingEdgeEnabled = value
        // Calls super for the same reason, so leftFadingEdgeEnabled is left as it was.
        super.setHorizontalFadingEdgeEnabled(value)
    }

    fun setTopFadingEdgeEnabled(value: Boolean) {
        topFadingEdgeEnabled = value
        // Calls super so bottomFadingEdgeEnabled is left as it was.
        super.setVerticalFadingEdgeEnabled(value)
    }

    fun setBottomFadingEdgeEnabled(value: Boolean) {
        bottomFadingEdgeEnabled = value
        // Calls super so topFadingEdgeEnabled is left as it was.
        super.setVerticalFadingEdgeEnabled(value)
    }

    /**
     * For example, with only the left flag on and the horizontal axis enabled, this returns the
     * parent's strength while the right getter returns 0f, so only the left edge fades.
     */
    override fun getLeftFadingEdgeStrength(): Float {
        return if (leftFadingEdgeEnabled) {
            super.getLeftFadingEdgeStrength()
        } else 0f
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (rightFadingEdgeEnabled) {
            super.getRightFadingEdgeStrength()
        } else 0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (topFadingEdgeEnabled) {
            super.getTopFadingEdgeStrength()
        } else 0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return if (bottomFadingEdgeEnabled) {
            super.getBottomFadingEdgeStrength()
        } else 0f
    }

    /**
     * Sets both horizontal flags, so setHorizontalFadingEdgeEnabled(true) turns left and right on
     * together.
     */
    override fun setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled: Boolean) {
        leftFadingEdgeEnabled = horizontalFadingEdgeEnabled
        rightFadingEdgeEnabled = horizontalFadingEdgeEnabled
        super.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled)
    }

    /**
     * Sets both vertical flags, so one call switches top and bottom together.
     */
    override fun setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled: Boolean) {
        topFadingEdgeEnabled = verticalFadingEdgeEnabled
        bottomFadingEdgeEnabled = verticalFadingEdgeEnabled
        super.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled)
    }
}
