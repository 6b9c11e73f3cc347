package app.extensions

import android.app.AlarmManager
import android.app.PendingIntent
import app.helpers.ViewUtils

/** Rings [pendingIntent] at [alarmTimeInMillis] (wall-clock time), even while the device idles. */
fun AlarmManager.setAlarm(alarmTimeInMillis: Long, pendingIntent: PendingIntent) =
    ViewUtils.setAlarm(this, alarmTimeInMillis, pendingIntent)
