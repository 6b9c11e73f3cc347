package extensions

import android.content.Context
import com.galraro.R

/**
 * A total duration in seconds as words, as the playlist summary shows it: hours ("2 hours" with
 * [shouldIncludePlural], else "2h"), minutes ("5 min" with [shouldAbbreviateMinutes], "5 minutes"
 * with [shouldIncludePlural], else "5min") and, with [showSeconds], the leftover seconds ("7s").
 * Fields that are zero are left out; a duration under a minute (without seconds) reads "0 min".
 */
fun formatDuration(
    duration: Int,
    context: Context,
    showSeconds: Boolean,
    shouldIncludePlural: Boolean,
    shouldAbbreviateMinutes: Boolean
): String {
    val hours = duration / 3600
    val minutes = duration / 60 % 60
    val seconds = duration % 60
    val resources = context.resources
    val parts = ArrayList<String>()
    if (hours > 0) {
        parts += if (shouldIncludePlural) resources.getQuantityString(R.plurals.listening_hours, hours, hours)
        else hours.toString() + context.getString(R.string.duration_hours_short)
    }
    if (minutes > 0 || (hours == 0 && !(showSeconds && seconds > 0))) {
        parts += when {
            shouldAbbreviateMinutes -> minutes.toString() + " " + context.getString(R.string.duration_minutes_short)
            shouldIncludePlural -> resources.getQuantityString(R.plurals.listening_minutes, minutes, minutes)
            else -> minutes.toString() + context.getString(R.string.duration_minutes_short)
        }
    }
    if (showSeconds && seconds > 0) parts += seconds.toString() + context.getString(R.string.seconds_label)
    return parts.joinToString(" ")
}
