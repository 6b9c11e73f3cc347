// Stand-in for Anko's dimension and view property helpers (org.jetbrains.anko, anko-commons/-sdk27, not served).
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.TextView

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dimen(resource: Int): Int = context.dimen(resource)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

/** Write-only, as in Anko: reading it throws. */
var TextView.textAppearance: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setTextAppearance(value)
