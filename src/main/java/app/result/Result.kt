package app.result

import android.view.View
import app.extensions.setPaddingLeft

/** Gives [view] [left] pixels of left padding, keeping its other padding (the library page's padded shelf rows). */
fun setLeftPadding(view: View, left: Int) = view.setPaddingLeft(left)
