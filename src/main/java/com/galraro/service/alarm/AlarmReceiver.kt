/*
 * Fires a scheduled alarm: it posts a high-priority insistent notification, loops the chosen sound
 * through a MediaPlayer on the alarm stream, vibrates in a repeating pattern, shows a toast, and
 * registers the same alarm again for the next day. The player, the vibrator and the list of shown
 * notification ids live in the companion, so DismissAlarmReceiver, which is set as the
 * notification's delete intent, can stop and clear them later. Only one alarm notification is kept
 * at a time, since each new alarm cancels every id recorded before it.
 */
package com.galraro.service.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import app.helpers.SystemServices
import com.galraro.R
import app.helpers.ViewUtils
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Android creates a new BroadcastReceiver for each broadcast, so keeping the player and
     * vibrator here is what lets a later dismiss reach them.
     */
    companion object {
        @JvmField
        var alarmPlayer: MediaPlayer? = null
        @JvmField
        var vibrator: Vibrator? = null
        @JvmField
        val activeAlarmIds = mutableListOf<Int>()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Create a new notification
        val notificationBuilder: NotificationCompat.Builder
        // Channels exist only from API 26, and registering the same "alarm" id again on each alarm
        // keeps one channel instead of adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("alarm", context.getString(R.string.alarm_title), NotificationManager.IMPORTANCE_HIGH)
            SystemServices.notificationManager(context).createNotificationChannel(channel)
            notificationBuilder = NotificationCompat.Builder(context, "alarm")
        } else {
            @Suppress("DEPRECATION")
            notificationBuilder = NotificationCompat.Builder(context)
        }
        notificationBuilder.setContentTitle(context.getString(R.string.alarm_title))
        notificationBuilder.setContentText(context.getString(R.string.alarm_description))
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_small)
        notificationBuilder.setBadgeIconType(0)
        notificationBuilder.setNumber(1)
        notificationBuilder.setPriority(2)
        notificationBuilder.setCategory("alarm")

        // Prepare the alarm sound
        var songUri: Uri?
        val alarmId = intent.getIntExtra("alarm_id", 0)
        val alarmTime = intent.getLongExtra("alarm_time_millis", 0L)
        val songFileName = intent.getStringExtra("song_file")

        // The sentinel name selects the system alarm sound. Any other name is looked up under
        // filesDir/alarms, and if that file is missing the same system sound is used.
        if (songFileName == "Default_Ringtone") {
            songUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        } else {
            val songFile =
                File(context.filesDir.toString() + "/alarms/" + songFileName)
            if (songFile.exists()) {
                songUri = Uri.fromFile(songFile)
            } else {
                songUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            }
        }
        // Frees a player left over from an earlier alarm before replacing it. If setup throws, the
        // player is dropped so that the notification and vibration still happen.
        alarmPlayer?.release()
        try {
            alarmPlayer = MediaPlayer()
            alarmPlayer?.setDataSource(context, songUri)
            alarmPlayer?.isLooping = true
            alarmPlayer?.setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(
                    AudioManager.STREAM_ALARM
                ).setUsage(
                AudioAttributes.USAGE_ALARM
            )
                .build()
            )
        } catch (e: Exception) {
            alarmPlayer = null
        }

        // Disable the alarm when the notification is gone
        notificationBuilder.setDeleteIntent(ViewUtils.createPendingIntent(
            context, alarmId, Intent(context, DismissAlarmReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT
        ))

        val notification = notificationBuilder.build()
        // Insistent makes the notification sound repeat until it is cancelled or the user opens
        // it.
        notification.flags = Notification.FLAG_INSISTENT
        // Clear any running alarms and set the new one
        for (id in activeAlarmIds) {
            SystemServices.notificationManager(context).cancel(id)
        }
        activeAlarmIds.clear()
        SystemServices.notificationManager(context).notify(alarmId, notification)
        // Recording the id is what lets DismissAlarmReceiver or the next alarm cancel this
        // notification.
        activeAlarmIds.add(alarmId)

        // If preparation fails, the player is dropped and the alarm still vibrates without sound.
        try {
            alarmPlayer?.prepare()
            alarmPlayer?.start()
        } catch (e: Exception) {
            alarmPlayer?.release()
            alarmPlayer = null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // The waveform waits 0 ms, vibrates 500 ms and pauses 500 ms. Repeat index 0 loops it
            // until the vibrator is cancelled. Below API 26 nothing vibrates.
            vibrator?.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(
                        0L,
                        500L,
                        500L
                    ),
                    0
                )
            )
        }

        val message = context.getString(R.string.alarm_watch_toast)
        ViewUtils.showToast(context, 0, message)

        // Schedule the same alarm for the next day
        val calendar = Calendar.getInstance()
        val alarmIntent = Intent(context, AlarmReceiver::class.java)
        // The song_file extra must be present, because the non-null assertion throws otherwise and
        // the next day is never scheduled.
        ViewUtils.putExtras(
            alarmIntent,
            Pair("alarm_id", alarmId),
            Pair("alarm_time_millis", alarmTime),
            Pair("song_file", songFileName!!)
        )
        // Using alarmId as the request code with FLAG_UPDATE_CURRENT reuses this alarm's
        // PendingIntent slot, so rescheduling replaces the earlier intent and does not add a
        // second one.
        val pendingIntent = ViewUtils.createPendingIntent(
            context, alarmId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // alarmTime is read as milliseconds into the day. For example, 27,000,000 gives toHours 7
        // and toMinutes 450, and 450 % 60 = 30, so the time is 07:30. Seconds are zeroed and one
        // day is added to today's date, so the alarm fires next at that time tomorrow.
        calendar.run {
            set(Calendar.HOUR_OF_DAY, TimeUnit.MILLISECONDS.toHours(alarmTime).toInt())
            set(Calendar.MINUTE, (TimeUnit.MILLISECONDS.toMinutes(alarmTime) % 60).toInt())
            set(Calendar.SECOND, 0)
            add(Calendar.DATE, 1)
        }
        ViewUtils.setAlarm(SystemServices.alarmManager(context), calendar.timeInMillis, pendingIntent)
    }
}
