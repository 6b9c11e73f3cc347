/*
 * Adds one alarm through the UI at 7:30 by opening the editor from the list's add menu, saving it
 * and passing the editor's result back to the list. It then cancels every scheduled alarm, sends
 * the boot-completed broadcast and checks that exactly one alarm is scheduled again, aimed at
 * AlarmReceiver.
 */
package com.galraro.service.appstatus

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import backend.idleUntil
import com.galraro.R
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.alarm.view.EditAlarmActivity
import com.galraro.service.alarm.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A device restart forgets the alarms the app set; the boot broadcast (the manifest's BootCompleteReceiver) sets the stored one again. */
@RunWith(RobolectricTestRunner::class)
class BootCompleteReceiverTest {

    @Test
    fun bootSetsTheStoredAlarmAgain() {
        val list = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        shadowOf(list).clickMenuItem(R.id.add)
        // The add action starts the editor for a result, and the same intent is used both to build
        // the editor and to route its result back.
        val started = shadowOf(list).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(EditAlarmActivity::class.java, started.intent).setup().get()
        edit.binding.timePicker.hour = 7
        edit.binding.timePicker.minute = 30
        edit.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The editor's result code and intent are handed to the list by hand. The wait below
        // confirms that the list then holds one alarm.
        shadowOf(list).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        idleUntil { list.binding.recyclerList.adapter!!.itemCount == 1 }

        val context = RuntimeEnvironment.getApplication()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(alarmManager)
        // The alarms are copied into a list before cancelling, because each cancel removes an
        // entry from the scheduled alarms.
        alarms.scheduledAlarms.toList().forEach { alarmManager.cancel(it.operation) }
        assertEquals(0, alarms.scheduledAlarms.size)

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(1, alarms.scheduledAlarms.size)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarms.nextScheduledAlarm!!.operation!!).savedIntent.component!!.className)
    }
}
