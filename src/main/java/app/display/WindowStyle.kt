package app.display

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowCompat

/** Lays [activity]'s content out behind the system bars; the screen applies the insets itself. */
fun styleWindow(context: Context, activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}
