package ext

import android.view.View

/** Sets the bottom padding (e.g. the navigation bar's height), keeping the other three. */
fun View.applyBottomPadding(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)
