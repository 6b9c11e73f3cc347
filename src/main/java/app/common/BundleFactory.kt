package app.common

import android.graphics.Color

/** Colours of the collapsing headers' toolbars. */
object BundleFactory {
    /** The toolbar title's white at the given alpha (0 to 255), so the title fades in as the header collapses. */
    @JvmStatic
    fun colorWithAlpha(alpha: Int): Int = Color.argb(alpha, 255, 255, 255)
}
