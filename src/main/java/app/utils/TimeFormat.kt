package app.utils

import android.content.Context
import app.helpers.formatDuration

/** This time (ms, or seconds when [isSeconds]) as the players show it: m:ss, or h:mm:ss with [showHours]. */
fun Long.formatTime(context: Context, isSeconds: Boolean = false, showHours: Boolean = false): String =
    (if (isSeconds) this * 1000 else this).formatDuration(context, showHours)
