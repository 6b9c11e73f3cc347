package app.utils

import android.widget.TextView

/** Puts [text] on [view]; null clears it. */
fun clearText(view: TextView, text: CharSequence?) {
    view.text = text
}
