package extensions

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.helpers.statusBarHeight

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
