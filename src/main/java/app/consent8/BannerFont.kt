/*
 * Groups regular and bold typefaces with a text size in sp.
 */
package app.consent8

import android.content.Context
import android.graphics.Typeface

data class BannerFont(val regularFont: Typeface, val boldFont: Typeface, val sizeInSp: Float) {
    /**
     * Derives both weights from one typeface; size is fixed at 14 sp.
     */
    constructor(context: Context, fontResource: Typeface) : this(
        Typeface.create(fontResource, Typeface.NORMAL),
        Typeface.create(fontResource, Typeface.BOLD),
        14f
    )
}
