package app.helpers

import android.view.View
import android.widget.TextView

/** Shows [text], or takes the view out of the layout (GONE) when there is none. */
fun TextView.setOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows [text], or hides the view while keeping its space (INVISIBLE) when there is none. */
fun TextView.setOrInvisible(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
}
