package app.helpers

import android.widget.TextView

/**
 * A plain text view given the properties an ExpandableTextView hands to each of its text views:
 * here the view is its only text view.
 */
fun TextView.setTextViewProperties(properties: TextView.() -> Unit) = properties.invoke(this)
