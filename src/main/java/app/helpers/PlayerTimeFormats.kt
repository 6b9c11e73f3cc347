package app.helpers

import android.content.Context

/**
 * The player's seek labels, in the form the seek bar listeners call: [includeHours] adds the hour
 * field. As in ViewUtils.formatDuration's compiled form, only the hours flag is read; [shortFormat] is passed as
 * false by every caller.
 */
fun ViewUtils.formatDuration(duration: Long, context: Context, shortFormat: Boolean, includeHours: Boolean): String =
    duration.formatDuration(context, includeHours)

/** A position label from a seek bar's progress in milliseconds, as the video player shows it. */
fun ViewUtils.formatDuration(duration: Int, context: Context): String = duration.toLong().formatDuration(context)

/**
 * The HP player's time labels: [duration] in seconds; [showZeroHours] adds the hour field. As in
 * the form above, only the hours flag is read.
 */
fun ViewUtils.formatDuration(duration: Int, context: Context, showZeroHours: Boolean, asHoursMinutes: Boolean): String =
    (duration * 1000L).formatDuration(context, showZeroHours)
