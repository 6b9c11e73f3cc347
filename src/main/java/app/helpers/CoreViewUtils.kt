package app.helpers

import android.widget.TextView
import app.analytics.FontLoader
import app.analytics.FontWeight
import io.reactivex.Single

/**
 * Sets the app's own typeface of [weight] on [view]; with no weight the regular one. A weight whose
 * font is missing falls back as FontLoader does.
 */
fun ViewUtils.applyFont(view: TextView, weight: FontWeight?) {
    view.typeface = FontLoader.loadFont(view.context, weight ?: FontWeight.REGULAR)
}

/** The address a web page screen loads, in the same form the other web page callers pass ("url_key"). */
fun ViewUtils.url(path: String): String = path.urlEncode()

/** The address of a configured help page, in the form the web page screen loads. */
fun ViewUtils.localiseUrl(url: String): String = url.urlEncode()

/** [toSource] for a request whose result type is nullable; Rx never delivers null. */
@Suppress("UNCHECKED_CAST")
@JvmName("toSourceOfNullable")
fun Single<Any?>.toSource(): Single<Any> = (this as Single<Any>).toSource()
