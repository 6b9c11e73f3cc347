package handlers

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import app.helpers.ViewUtils
import app.helpers.putExtras
import app.helpers.SystemServices
import com.galraro.data.alarm.model.Alarm
import com.galraro.service.alarm.AlarmReceiver
import java.util.Calendar

/**
 * Results of the background work a receiver started, picked by [kind]; [owner] is the receiver.
 * Kind 21: the stored alarms, read after the device booted (which clears every scheduled alarm),
 * are scheduled again, each switched-on one at its next ring time.
 */
class ResultHandler(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val context: Context) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        21 -> {
            (value as List<*>).forEach { schedule(it as Alarm) }
            Unit
        }
        else -> throw IllegalArgumentException("ResultHandler kind $kind")
    }

    /** As the alarm screen schedules it: today at its time, or tomorrow once that time has passed. */
    private fun schedule(alarm: Alarm) {
        if (!alarm.isSwitchedOn) return
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtras(
                "alarm_id" to alarm.id,
                "alarm_time_millis" to alarm.ringTime.time,
                "song_file" to alarm.sampleFile
            )
        }
        val pendingIntent = ViewUtils.createPendingIntent(context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val compareTime = Calendar.getInstance()
        compareTime.set(Calendar.SECOND, 0)
        val ringAt = Calendar.getInstance()
        ringAt.set(Calendar.HOUR_OF_DAY, alarm.timeHours)
        ringAt.set(Calendar.MINUTE, alarm.timeMinutes)
        ringAt.set(Calendar.SECOND, 0)
        if (ringAt.timeInMillis - compareTime.timeInMillis <= 0) {
            ringAt.add(Calendar.DATE, 1)
        }
        ViewUtils.setAlarm(SystemServices.alarmManager(context), ringAt.timeInMillis, pendingIntent)
    }
}
