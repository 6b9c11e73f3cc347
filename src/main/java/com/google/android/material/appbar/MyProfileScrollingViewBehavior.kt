/*
 * Makes the scrolling view depend only on an app bar that ViewUtils reports visible. Views are
 * scanned in list order, the first visible AppBarLayout wins, and the result is null when none
 * qualifies, including for an empty list.
 */
package com.google.android.material.appbar

import android.view.View
import app.helpers.ViewUtils

internal class MyProfileScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior() {
    /**
     * Delegates to findFirstDependency, so both lookups skip hidden app bars.
     */
    fun C(dependencies: ArrayList<View>): AppBarLayout? {
        return findFirstDependency(dependencies)
    }

    override fun findFirstDependency(views: List<View>): AppBarLayout? {
        val size = views.size
        for (i in 0 until size) {
            val view = views[i]
            if (view is AppBarLayout && ViewUtils.isVisible(view)) {
                return view
            }
        }
        return null
    }
}
