/*
 * Stops a ringing alarm when its notification is removed. It cancels every notification id that
 * AlarmReceiver recorded, restarts music playback once if resumeMusicAfterAlarm is set, then stops
 * the shared player and cancels the vibration.
 */
package com.galraro.service.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.podcast.ui.ActivityResultCallback
import app.helpers.SystemServices
import com.galraro.service.music.MusicPlayerServiceImpl
import app.helpers.ViewUtils

class DismissAlarmReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        var resumeMusicAfterAlarm = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        for (id in AlarmReceiver.activeAlarmIds) {
            SystemServices.notificationManager(context).cancel(id)
        }
        AlarmReceiver.activeAlarmIds.clear()

        if (resumeMusicAfterAlarm) {
            ViewUtils.startService(context, MusicPlayerServiceImpl::class, ActivityResultCallback(1))
            // The flag is one-shot: it is cleared after a single restart.
            resumeMusicAfterAlarm = false
        }

        AlarmReceiver.alarmPlayer?.stop()
        AlarmReceiver.alarmPlayer = null
        AlarmReceiver.vibrator?.cancel()
        AlarmReceiver.vibrator = null
    }
}
