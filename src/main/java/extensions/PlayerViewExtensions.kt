package extensions

import android.content.Context
import android.content.res.Configuration
import android.view.View
import app.helpers.fadeIn
import app.helpers.fadeOut

/** Whether the view is on screen: visible and not faded out. */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE && alpha > 0f

fun Context.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Fades the view in when [visible], out otherwise; a view already in that state is left as it is.
 * [endAction] runs once the view is in the state asked for, [onShown] only if that state is shown.
 */
fun View.setVisibleAnimated(visible: Boolean, endAction: (() -> Any?)? = null, onShown: (() -> Any?)? = null) {
    val onEnd = {
        endAction?.invoke()
        if (visible) onShown?.invoke()
    }
    when {
        visible == isDisplayed() -> onEnd()
        visible -> fadeIn(onEnd = onEnd)
        else -> fadeOut(onEnd = onEnd)
    }
}
