package app.extensions

import android.view.View

/** Sets the left padding, keeping the other three. */
fun View.setPaddingLeft(left: Int) = setPadding(left, paddingTop, paddingRight, paddingBottom)
