package ui

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] covered by [span]. */
fun SpannableStringBuilder.appendWithSpan(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
