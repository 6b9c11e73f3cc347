package app.helpers

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.util.TypedValue
import android.text.Spanned
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import app.launcher.AppLog
import com.galraro.data.util.LocalisedString
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.reflect.KClass

// Visibility

infix fun View.hide(onEnd: (() -> Any?)?) {
    visibility = View.GONE
    onEnd?.invoke()
}

fun View.hide() = hide(null)

infix fun View.show(onEnd: (() -> Any?)?) {
    visibility = View.VISIBLE
    onEnd?.invoke()
}

fun View.show() = show(null)

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view and runs [onShown] when [visible], else hides it. */
fun View.setVisible(visible: Boolean = true, onShown: (() -> Any?)? = null) {
    if (visible) show(onShown) else hide()
}

fun View.showIf(condition: Boolean, onShown: (() -> Any?)? = null) = setVisible(condition, onShown)

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Shows the view and fades it in from [fromAlpha]; [onEnd] runs when the fade ends. */
fun View.fadeIn(duration: Long = 300L, fromAlpha: Float = 0f, onEnd: (() -> Any?)? = null) {
    // A fade-out still running ends first; ending later, it would hide the view this shows.
    animate().cancel()
    alpha = fromAlpha
    show()
    animate().alpha(1f).setDuration(duration).setListener(AlphaResetListener(this, 1f) { onEnd?.invoke() })
}

/** Fades the view to [toAlpha]; a fade to 0 hides it at the end. [onEnd] runs when the fade ends. */
fun View.fadeOut(duration: Long = 300L, toAlpha: Float = 0f, onEnd: (() -> Any?)? = null) {
    animate().alpha(toAlpha).setDuration(duration).setListener(AlphaResetListener(this, toAlpha) { onEnd?.invoke() })
}

fun View.fadeIn(onEnd: (() -> Any?)?) = fadeIn(300L, 0f, onEnd)

fun View.fadeOut(onEnd: (() -> Any?)?) = fadeOut(300L, 0f, onEnd)

// Click listeners whose handler runs as a coroutine on the main thread

@OptIn(DelicateCoroutinesApi::class)
fun View.onClick(handler: suspend CoroutineScope.(View?) -> Unit) {
    setOnClickListener { v -> GlobalScope.launch(Dispatchers.Main) { handler(v) } }
}

@OptIn(DelicateCoroutinesApi::class)
fun View.onLongClick(returnValue: Boolean = false, handler: suspend CoroutineScope.(View?) -> Unit) {
    setOnLongClickListener { v ->
        GlobalScope.launch(Dispatchers.Main) { handler(v) }
        returnValue
    }
}

@OptIn(DelicateCoroutinesApi::class)
fun CompoundButton.onCheckedChange(handler: suspend CoroutineScope.(CompoundButton?, Boolean) -> Unit) {
    setOnCheckedChangeListener { button, checked -> GlobalScope.launch(Dispatchers.Main) { handler(button, checked) } }
}

/** Runs [action] once the view has been laid out (at once if it already is). */
fun View.onLayoutReady(action: () -> Any?) {
    doOnLayout { action() }
}

fun Drawable.tint(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}

/** Keeps the window's content out of screenshots and non-secure displays. */
fun Window.setSecure() {
    addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun textOf(view: TextView): String = view.text.toString()

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// Context, screen and resources

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

@JvmName("showTextToast")
fun Context.showToast(duration: Int = Toast.LENGTH_SHORT, text: CharSequence?) {
    Toast.makeText(this, text, duration).show()
}

/** Builds an alert dialog, lets [init] set its title, message and buttons, and shows it. */
fun Context.alert(init: (AlertDialog.Builder) -> Any?): AlertDialog = AlertDialog.Builder(this).also { init(it) }.show()

fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun Context.navigationBarHeight(): Int {
    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** The theme's action bar size, the height of the app's toolbars. */
fun Context.toolbarHeight(): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    } else 0
}

val Context.isTablet: Boolean
    get() = resources.configuration.smallestScreenWidthDp >= 600

fun Resources.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()

val Context.locale: Locale
    get() = resources.configuration.locales[0]

/** This HTML as styled text (legacy mode: block elements separated by blank lines). */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The value of [values] in this context's language (a full tag such as "en_us" or its language
 * part), else the English one, else the first; null when there are none.
 */
/**
 * Formats a duration in milliseconds as m:ss, or h:mm:ss when [showHours] is set, digits in the context's locale.
 */
fun Long.formatDuration(context: Context, showHours: Boolean = false): String {
    val totalSeconds = this / 1000
    val seconds = totalSeconds % 60
    return if (showHours) {
        String.format(context.locale, "%d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, seconds)
    } else {
        String.format(context.locale, "%d:%02d", totalSeconds / 60, seconds)
    }
}

fun Context.localise(values: List<LocalisedString>?): String? {
    if (values.isNullOrEmpty()) return null
    val language = locale.language.lowercase(Locale.ROOT)
    fun LocalisedString.matches(lang: String) = this.language.lowercase(Locale.ROOT).substringBefore('_').substringBefore('-') == lang
    return (values.firstOrNull { it.matches(language) } ?: values.firstOrNull { it.matches("en") } ?: values.first()).value
}

/** The text of these values in [context]'s language, as [Context.localise] picks it. */
fun List<LocalisedString>?.localise(context: Context): String? = context.localise(this)

/**
 * Switches the app's language: the default locale and this context's resources take [language];
 * the returned context carries the new configuration.
 */
@Suppress("DEPRECATION")
fun Context.setLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return createConfigurationContext(configuration)
}

/** The activity this context is, or wraps; null for an application or service context. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
    ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
}

fun Context.packageInfo(packageName: String): PackageInfo = packageManager.getPackageInfo(packageName, 0)

fun Cursor.readBoolean(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) == 1

// Intents and activities

fun Intent.putExtras(vararg extras: Pair<String, Any?>): Intent = putExtras(bundleOf(*extras))

/**
 * Starts [activity], letting [init] fill the intent first; [finish] closes this context's activity
 * after it.
 */
fun Context.startActivity(activity: KClass<out Activity>, finish: Boolean = false, init: (Intent.() -> Any?)? = null) {
    val intent = Intent(this, activity.java)
    if (findActivity() == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    init?.invoke(intent)
    startActivity(intent)
    if (finish) {
        findActivity()?.finish()
    }
}

fun Context.startActivity(activity: KClass<out Activity>, init: Intent.() -> Any?) =
    startActivity(activity, false, init)

/** The form compiled Kotlin calls with its default-argument [mask], which is ignored. */
@Suppress("UNUSED_PARAMETER")
fun Context.startActivity(activity: KClass<out Activity>, init: (Intent.() -> Any?)?, mask: Int) =
    startActivity(activity, false, init)

/** Starts [activity] for a result under [requestCode], letting [init] fill the intent first. */
fun Activity.startActivityForResult(activity: KClass<out Activity>, requestCode: Int, init: (Intent.() -> Any?)? = null) {
    val intent = Intent(this, activity.java)
    init?.invoke(intent)
    startActivityForResult(intent, requestCode)
}

/** Opens [uri]: the app's own links inside the app, others in a viewer (see [handleDeepLink]). */
fun Context.openUri(uri: Uri) = handleDeepLink(uri)

/**
 * androidx's OnBackPressedDispatcher.addCallback in the form compiled Kotlin calls it: no owner,
 * enabled, [handler] given the callback on each back press.
 */
fun addBackCallback(dispatcher: androidx.activity.OnBackPressedDispatcher, handler: (Any?) -> Any?): androidx.activity.OnBackPressedCallback =
    dispatcher.addCallback { handler(this) }

/** Opens the page where the app is upgraded (the configured upgrade URL). */
fun Context.openUpgradeSubscriptionActivity(url: String) = openUri(Uri.parse(url))

fun Context.startService(service: KClass<out Service>, init: (Intent.() -> Any?)? = null) {
    val intent = Intent(this, service.java)
    init?.invoke(intent)
    startService(intent)
}

/**
 * Starts [service], so it keeps running once [connection] has unbound, and binds [connection] to
 * it (the downloads screen hands its tracks to the player this way).
 */
fun Context.startService(service: KClass<out Service>, connection: ServiceConnection): Boolean {
    val intent = Intent(this, service.java)
    startService(intent)
    return bindService(intent, connection, Context.BIND_AUTO_CREATE)
}

/** A pending intent that delivers [action] to this service. */
fun Service.actionIntent(action: String): PendingIntent =
    PendingIntent.getService(this, 0, Intent(this, javaClass).setAction(action), PendingIntent.FLAG_IMMUTABLE)

fun Context.broadcastIntent(requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    PendingIntent.getBroadcast(this, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)

fun Context.launchForResult(
    activity: KClass<out Activity>,
    launcher: ActivityResultLauncher<Intent>,
    init: (Intent.() -> Any?)? = null
) {
    val intent = Intent(this, activity.java)
    init?.invoke(intent)
    launcher.launch(intent)
}

/** Binds [connection] to [service], creating the service if it isn't running. */
fun Context.bindService(service: KClass<out Service>, connection: ServiceConnection): Boolean =
    bindService(Intent(this, service.java), connection, Context.BIND_AUTO_CREATE)

/** Binds [connection] to [service] with the given Context.BIND_* flags. */
fun Context.bindService(service: KClass<out Service>, connection: ServiceConnection, flags: Int): Boolean =
    bindService(Intent(this, service.java), connection, flags)

/** Sends [service] an intent that [init] sets up (its action and extras), starting the service if needed. */
fun Context.bindService(service: KClass<out Service>, init: (Intent) -> Any?) {
    startService(Intent(this, service.java).also { init(it) })
}

// RxJava 2

// The request as the presenters keep it in their ad.l_2 source fields: observed on the main thread.
// Retrofit runs each call on its own thread (HttpClientProvider), so the steps before this one that
// touch views (doOnSubscribe) run on the subscribing, main thread; other work names its own scheduler.
fun <T> Single<T>.applySchedulers(): ad.l_2<T> =
    ad.l_2(this, AndroidSchedulers.mainThread(), 0)

fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.applySchedulers(): Maybe<T> =
    observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.applySchedulers(): Flowable<T> =
    observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    observeOn(AndroidSchedulers.mainThread())

private fun logError(error: Throwable) = AppLog.error(error)

/** Subscribes with the given callbacks; an error without [onError] is logged. */
fun <T : Any> Single<T>.subscribeBy(onSuccess: ((T) -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
    subscribe({ onSuccess?.invoke(it) }, { onError?.invoke(it) ?: logError(it) })

fun <T : Any> Observable<T>.subscribeBy(onNext: ((T) -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
    subscribe({ onNext?.invoke(it) }, { onError?.invoke(it) ?: logError(it) })

fun Completable.subscribeBy(onComplete: (() -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
    subscribe({ onComplete?.invoke() }, { onError?.invoke(it) ?: logError(it) })

/** Binds [connection] to [service] with the given Context.BIND_* flags. */
fun Context.bindServiceWithFlags(service: KClass<out Service>, connection: ServiceConnection, flags: Int): Boolean =
    bindService(Intent(this, service.java), connection, flags)

@JvmName("bindServiceWithFlagsTo")
fun bindServiceWithFlags(context: Context, service: KClass<out Service>, connection: ServiceConnection, flags: Int): Boolean =
    context.bindServiceWithFlags(service, connection, flags)

/** Shows the view when [visible], hidden otherwise; a tap runs [action] when one is given. */
fun View.bindAction(visible: Boolean, action: (() -> Any?)? = null) {
    visibility = if (visible) View.VISIBLE else View.GONE
    if (action != null) setOnClickListener { action() }
}

/** Builds an alert dialog that [init] fills in, and shows it. */
fun Context.showAlert(init: (AlertDialog.Builder) -> Any?): AlertDialog = alert(init)

@JvmName("showAlertIn")
fun showAlert(context: Context, init: (AlertDialog.Builder) -> Any?): AlertDialog = context.alert(init)

/** Binds to the music player [service], hands the running service to [block] once connected, then unbinds. */
fun Context.withBoundService(service: KClass<com.galraro.service.music.MusicPlayerServiceImpl>,
                             block: (com.galraro.service.music.MusicPlayerServiceImpl) -> Any?) {
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: android.content.ComponentName?, binder: android.os.IBinder?) {
            (binder as? app.playback.PlayerBinder)?.let { block(it.service) }
            unbindService(this)
        }

        override fun onServiceDisconnected(name: android.content.ComponentName?) {}
    }
    bindService(Intent(this, service.java), connection, Context.BIND_AUTO_CREATE)
}

@JvmName("withBoundServiceOf")
fun withBoundService(context: Context, service: KClass<com.galraro.service.music.MusicPlayerServiceImpl>,
                     block: (com.galraro.service.music.MusicPlayerServiceImpl) -> Any?) =
    context.withBoundService(service, block)

/** Shows an error prompt that [init] fills in (message, retry button). */
fun Context.showErrorDialog(init: (AlertDialog.Builder) -> Any?): AlertDialog = alert(init)

fun Context.showMessage(duration: Int, text: CharSequence?) = showToast(duration, text)

@JvmName("showMessageIn")
fun showMessage(@StringRes resId: Int, context: Context, duration: Int) = context.showToast(resId, duration)

fun Intent.addExtras(vararg extras: Pair<String, Any?>): Intent = putExtras(*extras)

fun <T : Any> Single<T>.asObservable(): Observable<T> = toObservable()

/** Caches the source's result so later subscribers don't repeat the request. */
fun <T : Any> Single<T>.cached(): Single<T> = cache()

/** The OAuth error in the body of a rejected HTTP request; null for any other failure or an unreadable body. */
fun Throwable.parseOAuthError(): com.galraro.data.authentication.model.response.OAuthError? {
    val body = (this as? retrofit2.HttpException)?.response()?.errorBody() ?: return null
    return try {
        com.google.gson.Gson().fromJson(body.charStream(), com.galraro.data.authentication.model.response.OAuthError::class.java)
    } catch (e: com.google.gson.JsonParseException) {
        null
    }
}

/** The value of a float resource, such as an aspect ratio. */
fun getFloatDimen(id: Int, context: Context): Float = androidx.core.content.res.ResourcesCompat.getFloat(context.resources, id)

/** Builds a dialog that [init] fills in (message, actions), and shows it. */
fun showActionDialog(context: Context, init: (AlertDialog.Builder) -> Any?): AlertDialog = context.alert(init)

/** The entry of [values] in the app's language, or the first one. */
fun findByLanguage(context: Context, values: List<LocalisedString>?): String? = context.localise(values)

@JvmName("alertIn")
fun alert(context: Context, init: (AlertDialog.Builder) -> Any?): AlertDialog = context.alert(init)

/** The language the app shows its texts in, as set on this context. */
fun currentLocale(context: Context): String = context.locale.language

/** Sends [intent] to this app's own receivers only. */
fun Context.sendLocalBroadcast(intent: Intent) = sendBroadcast(intent.setPackage(packageName))
