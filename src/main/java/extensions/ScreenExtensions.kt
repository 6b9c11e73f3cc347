package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.helpers.navigationBarHeight
import app.helpers.statusBarHeight
import app.helpers.toolbarHeight
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** A screen's binding, inflated on first use from the main thread. */
fun <T : ViewBinding> Activity.viewBinding(inflate: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, inflate)

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** Lets the content run under a transparent status bar (used on notched screens). */
fun Window.setStatusBarColor() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
}

/** Draws the content behind both transparent system bars. */
fun Window.extendBehindSystemBars() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
}

/** Hides the system bars; a swipe shows them for a moment. */
fun Window.hideSystemUi() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    WindowInsetsControllerCompat(this, decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/** Dark status bar icons, for the light (teal-accented) screens. */
fun Window.setTealStatusBarIcons() {
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
}

fun View.applyStatusBarPadding() = setPaddingTop(paddingTop + context.statusBarHeight())

fun View.setPaddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/** Runs [onBack] instead of the default back handling. */
fun OnBackPressedDispatcher.addBackCallback(onBack: () -> Unit) {
    addCallback { onBack() }
}

fun View.onActionClicked(action: (View) -> Unit) = setOnClickListener(action)

fun View.onFocusChange(listener: (View, Boolean) -> Unit) = setOnFocusChangeListener(listener)

/** Opens [target] with [extras] on top of this screen. */
fun Activity.navigate(target: Class<out Activity>, extras: Bundle?) =
    startActivity(Intent(this, target).apply { extras?.let { putExtras(it) } })

/** Leaves the screen reporting RESULT_OK to the screen that opened it. */
fun Activity.setActivityResult() {
    setResult(Activity.RESULT_OK)
    finish()
}

/** Runs [action] each time the view gains focus. */
fun View.setOnFocus(action: () -> Unit) = setOnFocusChangeListener { _, focused -> if (focused) action() }

/** Shows the time left as mm:ss. */
fun TextView.updateTimer(millisUntilFinished: Long) {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
    text = String.format("%02d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes))
}

/** The locale the app's resources are shown in. */
val Context.currentLocale: Locale
    get() = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()

fun TextView.setTextColorFromRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** Inflates [layout] with [parent]'s layout params, not yet attached to it. */
fun Context.inflateLayout(layout: Int, parent: ViewGroup?): View = LayoutInflater.from(this).inflate(layout, parent, false)

/** Hides the status bar; the content takes its place. */
fun Window.disableStatusBar() =
    WindowInsetsControllerCompat(this, decorView).hide(WindowInsetsCompat.Type.statusBars())

/** Hides the navigation bar; with [immersive] a swipe shows it only for a moment. */
fun Window.hideNavigationBar(immersive: Boolean) = WindowInsetsControllerCompat(this, decorView).run {
    hide(WindowInsetsCompat.Type.navigationBars())
    if (immersive) systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/** Dark icons on both system bars when [light], for screens with a light background. */
fun Window.setLightSystemBars(light: Boolean) = WindowInsetsControllerCompat(this, decorView).run {
    isAppearanceLightStatusBars = light
    isAppearanceLightNavigationBars = light
}

/** A float dimension resource (a plain number such as a ratio). */
fun resolveDimension(dimenRes: Int, context: Context): Float = ResourcesCompat.getFloat(context.resources, dimenRes)

/** Opens [target] through [launcher], with the intent first set up by [init]. */
fun Activity.launchActivityForResult(target: KClass<out Activity>, launcher: ActivityResultLauncher<Intent>, init: Intent.() -> Unit) =
    launcher.launch(Intent(this, target.java).apply(init))

/** Moves the view down by the toolbar's height, then runs [onDone]. */
fun View.applyToolbarOffset(onDone: (() -> Unit)?) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += context.toolbarHeight() }
    onDone?.invoke()
}

/** Moves the view down by the status bar's height, then runs [onDone]. */
fun View.applyStatusBarOffset(onDone: (() -> Unit)?) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += context.statusBarHeight() }
    onDone?.invoke()
}

/**
 * The screen is drawn behind the transparent system bars, so this view (the screen's content)
 * overlaps the status bar; with [bottomInset] it keeps clear of the navigation bar by padding.
 */
fun View.layoutStatusBarsOverlapping(activity: Activity, bottomInset: Boolean = false) {
    activity.window.extendBehindSystemBars()
    if (bottomInset) setPaddingBottom(paddingBottom + context.navigationBarHeight())
}

/** The part of the view visible on screen, in window coordinates. */
fun View.rect(): Rect = Rect().also { getGlobalVisibleRect(it) }

/** Runs [action] on click, ignoring clicks that come within half a second of the last one. */
fun View.setOnDebouncedClick(action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            action()
        }
    }
}

/** The immersive ad dialog's window: the system bars hidden, as [hideSystemUi] does. */
fun Window.setupContent() = hideSystemUi()

/** Leaves the immersive ad dialog's window: with [showSystemBars] the system bars come back. */
fun Window.releaseContent(showSystemBars: Boolean) {
    if (showSystemBars) WindowInsetsControllerCompat(this, decorView).show(WindowInsetsCompat.Type.systemBars())
}

/** Finishes the activity this view is shown in (none for a view outside an activity), then runs [onDone]. */
fun View.finishHostActivity(onDone: (() -> Any?)?) {
    app.helpers.ViewUtils.findActivity(context)?.finish()
    onDone?.invoke()
}
