package app.helpers

import android.app.Service
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.galraro.data.util.LocalisedString
import com.galraro.service.music.MusicPlayerServiceImpl
import extensions.hideSystemUi
import helpers.isMetadataEmpty
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.realm.Realm
import java.net.URLEncoder
import java.util.Locale
import kotlin.reflect.KClass

// Texts

fun Context.localizedText(values: List<LocalisedString>?): String? = localise(values)

/** The value of [values] in [language] (compared by its language part), else the first; null when there are none. */
fun localizedText(language: String, values: List<LocalisedString>?): String? {
    if (values.isNullOrEmpty()) return null
    val lang = language.lowercase(Locale.ROOT)
    return (values.firstOrNull { it.language.lowercase(Locale.ROOT).substringBefore('_').substringBefore('-') == lang }
        ?: values.first()).value
}

fun localizedString(context: Context, values: List<LocalisedString>?): String? = context.localise(values)

fun Context.getLocalizedName(values: List<LocalisedString>?): String? = localise(values)

fun TextView.setTextOrNull(text: CharSequence?) {
    this.text = text
}

fun TextView.clearTextOrNull(text: CharSequence?) {
    this.text = text
}

/** Shows the text [text] gives when [condition] holds; hides the view otherwise. */
fun TextView.showTextIf(condition: Boolean, text: () -> CharSequence?) {
    if (condition) {
        this.text = text()
        show()
    } else {
        hide()
    }
}

/** The field's text, or null when it is empty. */
fun EditText.emptyToNull(): String? = text?.toString()?.takeIf { it.isNotEmpty() }

fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun Context.toast(@StringRes resId: Int) = showToast(resId)

/** A track length given in seconds, as m:ss (h:mm:ss with [showHours]). */
fun Long.durationAsTime(context: Context, showHours: Boolean = false): String = (this * 1000L).formatDuration(context, showHours)

/** Time left of a countdown in milliseconds, with hours once an hour or more is left. */
fun formatRemainingTime(context: Context, remaining: Long): String =
    remaining.formatDuration(context, remaining >= 3_600_000L)

// Views

val View.isGone: Boolean get() = visibility == View.GONE

fun isViewVisible(view: View): Boolean = view.isVisible()

fun View.collapseView() {
    visibility = View.GONE
}

/** Drops the image shown, so the next one is loaded afresh; [onDone] runs after. */
fun View.invalidateImage(onDone: (() -> Any?)?) {
    (this as? ImageView)?.setImageDrawable(null)
    invalidate()
    onDone?.invoke()
}

fun bottomInset(context: Context): Int = context.navigationBarHeight()

fun Context.navBarHeight(): Int = navigationBarHeight()

fun Context.isLargeScreen(): Boolean = isTablet

fun Int.dimenFloat(context: Context): Float = context.resources.getDimension(this)

fun dimenValue(@DimenRes id: Int, context: Context): Float = context.resources.getDimension(id)

/** Shows the soft keyboard for this field if it is hidden, hides it if shown. */
@Suppress("DEPRECATION")
fun EditText.toggleKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 0)
}

fun isEmptyMetadata(metadata: MediaMetadataCompat?): Boolean = metadata.isMetadataEmpty()

// Services and broadcasts

fun Context.sendServiceCommand(service: KClass<out Service>, init: (Intent.() -> Any?)? = null) = startService(service, init)

fun Context.configured(service: KClass<out Service>, init: (Intent.() -> Any?)? = null) = startService(service, init)

fun View.startServiceNavigationUsing(service: KClass<out Service>, init: (Intent.() -> Any?)? = null) =
    context.startService(service, init)

fun Context.stopService(service: KClass<out Service>, init: (Intent.() -> Any?)? = null): Boolean =
    stopService(Intent(this, service.java).also { intent -> init?.invoke(intent) })

fun Context.broadcast(intent: Intent) = sendBroadcast(intent)

fun Context.connectToService(service: KClass<MusicPlayerServiceImpl>, block: (MusicPlayerServiceImpl) -> Any?) =
    withBoundService(service, block)

// Rx

/** The request run on the io scheduler and observed on the main thread. */
fun <T : Any> Single<T>.observable(): ad.l_2<T> = applySchedulers()

fun <T : Any> Single<T>.subscribeSuccess(onSuccess: (T) -> Any?): Disposable = subscribeBy(onSuccess)

fun <T : Any> Single<T>.safeSubscribe(onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    subscribeBy(onSuccess, onError)

fun <T : Any> Observable<T>.safeSubscribe(onNext: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    subscribeBy(onNext, onError)

fun <T : Any> Single<T>.subscribeResult(onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    subscribeBy(onSuccess, onError)

fun <T : Any> Single<T>.subscribeRaw(onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    subscribeBy(onSuccess, onError)

fun <T : Any> Single<T>.subscribeIgnore(onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
    subscribeBy(onSuccess, onError)

// Realm requests: a write runs in one transaction, a read on a realm opened for the subscription

private fun <T> realmWrite(write: (Realm) -> T): Single<T> = Single.fromCallable {
    openDefaultRealm().use { realm ->
        var result: Any? = null
        realm.executeTransaction { result = write(it) }
        @Suppress("UNCHECKED_CAST")
        result as T
    }
}

private fun <T> realmRead(query: (Realm) -> T): Single<T> = Single.fromCallable { openDefaultRealm().use { query(it) } }

fun <T> singleOf(write: (Realm) -> T): Single<T> = realmWrite(write)

fun <T> singleFromCallable(write: (Realm) -> T): Single<T> = realmWrite(write)

fun <T> singleFrom(query: (Realm) -> T): Single<T> = realmRead(query)

fun <T> createSource(query: (Realm) -> T): Single<T> = realmRead(query)

fun <T> sourceOf(query: (Realm) -> T): Single<T> = realmRead(query)

fun <T> deferredSource(query: (Realm) -> T): Single<T> = realmRead(query)

// Animations and visibility with a finishing action

/** Slides the view vertically to [target] px over [duration] ms; [onEnd] runs when it is there. */
fun View.animateTranslationY(duration: Long, target: Int, onEnd: (() -> Any?)? = null) {
    animate().translationY(target.toFloat()).setDuration(duration).withEndAction { onEnd?.invoke() }.start()
}

fun View.afterLayout(action: () -> Any?) = onLayoutReady(action)

fun ImageView.clear() = setImageDrawable(null)

fun bindText(view: TextView, text: CharSequence?) {
    view.text = text
}

fun bindImage(view: ImageView, image: android.graphics.drawable.Drawable?) = view.setImageDrawable(image)

fun Intent.putExtra(extra: Pair<String, Any?>): Intent = putExtras(extra)

/**
 * One of [values] in this context's language, picked at random when there are several; else the
 * English or first one, as [localise] does.
 */
fun Context.getRandomItem(values: List<LocalisedString>): String? {
    val language = locale.language.lowercase(Locale.ROOT)
    val own = values.filter { it.language.lowercase(Locale.ROOT).substringBefore('_').substringBefore('-') == language }
    return if (own.isNotEmpty()) own.random().value else localise(values)
}

/** The request as a presenter keeps it: run on the io scheduler, observed on the main thread. */
fun <T : Any> fromSource(source: Single<T>): Single<T> = source.applySchedulers()

fun <T : Any> fromSource(source: Observable<T>): Observable<T> = source.applySchedulers()

/**
 * A builder for the next playback state of [session]: with [fromCurrent], seeded with the state
 * the session publishes now (its actions kept), else empty.
 */
fun playbackStateBuilder(
    session: android.support.v4.media.session.MediaSessionCompat,
    fromCurrent: Boolean
): android.support.v4.media.session.PlaybackStateCompat.Builder {
    val current = if (fromCurrent) session.controller.playbackState else null
    return if (current != null) android.support.v4.media.session.PlaybackStateCompat.Builder(current)
    else android.support.v4.media.session.PlaybackStateCompat.Builder()
}

/** The same builder in the receiver form the player's position updates use, seeded with the current state. */
@JvmName("playbackStateBuilderFor")
fun android.support.v4.media.session.MediaSessionCompat.playbackStateBuilder(fromCurrent: Boolean = true) =
    playbackStateBuilder(this, fromCurrent)

/** Shows an error prompt that [init] fills in. */
fun Context.showError(init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = showErrorDialog(init)

/** A thin divider between the rows of a vertical list. */
fun dividerDecoration(context: Context): androidx.recyclerview.widget.DividerItemDecoration =
    androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)

fun findPreviousContentIndexInMap(itemTypes: Map<Int, com.galraro.data.page.model.Content.Item.Type?>, startIndex: Int, isFirstVisibleItem: Boolean): Int? =
    ContentIndexUtils.findPreviousContentIndexInMap(itemTypes, startIndex, isFirstVisibleItem)

fun clearOnClick(view: View, listener: View.OnClickListener?) = view.setOnClickListener(listener)

fun clearOnLongClick(view: View, listener: View.OnLongClickListener?) = view.setOnLongClickListener(listener)

/** Where the view is on the screen. */
val View.bounds: android.graphics.Rect get() = ViewUtils.screenRect(this)

fun appLocale(context: Context): Locale = context.locale
