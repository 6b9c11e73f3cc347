package extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.utils.formatTime
import com.galraro.R
import com.galraro.presentation.common.FadingEdgeRecyclerView
import utils.animateHeight

/** This time (seconds when [seconds], else ms) as the rows show it: m:ss, or h:mm:ss with [showHours]. */
fun Long.format(context: Context, seconds: Boolean = false, showHours: Boolean = false): String =
    formatTime(context, seconds, showHours)

/** Sets the view's background to [background]; null clears what a recycled row showed before. */
fun View.resetBackground(background: Drawable?) {
    this.background = background
}

/**
 * A row's action button: a tap runs [onToggledClick] when [toggled] (the action the config turns on),
 * else [onClick].
 */
fun TextView.bindToggle(toggled: Boolean, onClick: () -> Any?, onToggledClick: () -> Any?) {
    setOnClickListener { if (toggled) onToggledClick() else onClick() }
}

/** Animates the view's height to [targetHeight] pixels over [duration] ms; [callback] runs at the end. */
fun View.animate(duration: Long, targetHeight: Int, callback: (() -> Any?)? = null) =
    animateHeight(duration, targetHeight, callback)

/**
 * A shelf list of a sectioned screen: it fades out at both ends over one side margin; the last
 * section gets the player peek height as bottom padding, so the player bar leaves it readable.
 */
fun FadingEdgeRecyclerView.configure(activity: Activity, isLastSection: Boolean = false) {
    val margin = activity.resources.getDimensionPixelSize(R.dimen.content_side_margin)
    setFadingEdgeLength(margin)
    setLeftFadingEdgeEnabled(true)
    setRightFadingEdgeEnabled(true)
    if (isLastSection) {
        clipToPadding = false
        setPadding(paddingLeft, paddingTop, paddingRight, activity.resources.getDimensionPixelSize(R.dimen.player_peek_height))
    }
}
