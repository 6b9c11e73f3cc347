package app.helpers

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** This value kept within [min]..[max]; [min] wins when the range is empty (max below min). */
fun Int.clamp(min: Int, max: Int): Int = maxOf(min, minOf(this, max))

/** Applies the text appearance style [resId] on every API level. */
fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(this, resId)

/** Pads the view's bottom by [bottomInset] more, so its end stays clear of the navigation bar. */
fun android.view.View.setUpDecor(bottomInset: Int) = setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + bottomInset)

/** The click handler as a coroutine, as [onClick] runs it. */
fun android.view.View.setSuspendingClickListener(handler: suspend kotlinx.coroutines.CoroutineScope.(android.view.View?) -> Unit) = onClick(handler)

/** Sets [adapter] as the list's adapter (ViewExtensions.attachAdapter, as the shelf lists call it). */
fun androidx.recyclerview.widget.RecyclerView.attachAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) =
    crash.session.ViewExtensions.attachAdapter(this, adapter)

/** The next match of this matcher's pattern in [input] from index [from], or null (Regex.find over the same pattern). */
fun java.util.regex.Matcher.findOrNull(from: Int, input: CharSequence): MatchResult? = pattern().toRegex().find(input, from)
