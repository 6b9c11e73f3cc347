/*
 * Drives the alarm screens in Robolectric against the BackendApplication's server, and the server
 * is stopped after each test. Alarms are added by opening the edit screen from the list's add
 * item, setting its time picker and handing its result back to the list. The test then fires the
 * shadow AlarmManager's scheduled PendingIntents by hand and checks that a notification follows.
 * One test likes a track through the app's factory and picks it on the edit screen as the alarm
 * sound. Another swaps in a player shadow whose prepare throws, to check the alarm still notifies
 * and is scheduled again.
 */
package com.galraro.presentation.alarm.view

import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import alarm.ui.TrackListAdapter
import app.sync2.TrackHolderLite
import com.galraro.application.TunedApplication
import com.galraro.data.alarm.model.Alarm
import org.junit.After
import org.robolectric.annotation.Config
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.galraro.R
import com.galraro.service.alarm.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException

/** The alarm clock as a user sets it: two alarms added through the edit screen, both listed, and one rings; a liked track as the sound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AlarmClockTest {
    /** A device's player that cannot prepare the alarm's sound. */
    @Implements(MediaPlayer::class)
    class UnpreparablePlayer : ShadowMediaPlayer() {
        /**
         * Robolectric uses this in place of MediaPlayer.prepare only in the test that lists this
         * class in its Config shadows, so the IOException reaches whatever code prepares the alarm
         * sound.
         */
        @Implementation
        override fun prepare() {
            throw IOException("Prepare failed.: status=0x1")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication

    @After
    fun stop() = app.server.stop()

    /**
     * Adds one alarm as the list's add item does. The started intent is replayed into a real
     * EditAlarmActivity, and its result code and intent are fed back to the list with
     * receiveResult, because Robolectric does not pass results between activities by itself.
     * listedAfter is the adapter count to wait for once the list reloads, so calls pass the
     * running total, 1 and then 2.
     */
    private fun addAlarm(list: AlarmActivity, hour: Int, minute: Int, listedAfter: Int) {
        shadowOf(list).clickMenuItem(R.id.add)
        val started = shadowOf(list).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(EditAlarmActivity::class.java, started.intent).setup().get()
        edit.binding.timePicker.hour = hour
        edit.binding.timePicker.minute = minute
        edit.binding.saveButton.performClick()
        // Runs the save's posted work so the edit screen's result is set before shadowOf(edit)
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(edit)
        shadowOf(list).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idleUntil { list.binding.recyclerList.adapter!!.itemCount == listedAfter }
    }

    @Test
    fun twoAlarmsAreListedAndOneRings() {
        val list = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        addAlarm(list, 6, 15, 1)
        addAlarm(list, 21, 40, 2)

        // The list as its adapter binds it: each row shows its alarm's time.
        val adapter = list.binding.recyclerList.adapter as alarm.ui.AlarmAdapter
        // Reads timeString from the adapter's alarms rather than the drawn rows, so layout plays
        // no part; 21:40 is shown in the 12-hour form as 9:40pm, listed after 6:15am.
        val shown = (0 until adapter.itemCount).map { adapter.alarms[it].timeString }
        assertEquals(listOf("6:15am", "9:40pm"), shown)

        val context = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Each saved alarm schedules its own entry, so two adds leave two scheduled alarms.
        assertEquals(2, alarms.scheduledAlarms.size)
        // The next scheduled PendingIntent must aim at AlarmReceiver; send() delivers it as the
        // system would, and idling lets the receiver post its notification.
        val next = alarms.nextScheduledAlarm!!.operation!!
        assertEquals(AlarmReceiver::class.java.name, shadowOf(next).savedIntent.component!!.className)
        next.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
    }

    @Test
    fun aLikedTrackIsTheAlarmSound() {
        app.signIn("demo", "demo")
        // The factory's alarm track repository is cast to TrackHolderLite to reach its track
        // repository; blockingGet finishes the like of track 31 before the edit screen opens and
        // loads its list.
        val liked = ((app as TunedApplication).createFactory().alarmTrackRepositoryProvider.get() as TrackHolderLite).trackRepository
        liked.likeState(31).blockingGet()
        val edit = Robolectric.buildActivity(EditAlarmActivity::class.java).setup().get()
        val adapter = edit.binding.recyclerList.adapter as TrackListAdapter
        // Waits, drawing the window, until track 31 is in the adapter, then clicks its row to
        // choose it as the sound.
        idleUntil({ edit.window.decorView }) { adapter.tracks.any { it.id == 31 } }
        val track = adapter.tracks.first { it.id == 31 }
        edit.binding.recyclerList.findViewHolderForAdapterPosition(adapter.tracks.indexOf(track))!!.itemView.performClick()
        edit.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alarm = shadowOf(edit).resultIntent.getParcelableExtra("alarm", Alarm::class.java)!!
        // The saved alarm names its sound as the track's display name, a dash, then its artist
        // string.
        assertEquals(track.getDisplayName(app) + " - " + track.getArtistString(app, edit.config), alarm.ringToneName)
    }

    @Test
    @Config(shadows = [UnpreparablePlayer::class])
    fun anAlarmWhoseSoundCannotPlayStillRingsAndIsSetForTheNextDay() {
        val context = RuntimeEnvironment.getApplication()
        // Registers media info for the default alarm ringtone URI so the shadow player accepts
        // that source; prepare on it still throws through UnpreparablePlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), ShadowMediaPlayer.MediaInfo(1000, 0))
        val list = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        addAlarm(list, 6, 15, 1)

        // As the system does: the alarm goes off and leaves the schedule.
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val rings = shadowOf(manager).nextScheduledAlarm!!.operation!!
        // Cancelling before sending leaves the schedule empty, so any alarm found afterwards was
        // set anew while the alarm rang.
        manager.cancel(rings)
        rings.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)
        // A fresh scheduled alarm aimed at AlarmReceiver shows the alarm was set again despite its
        // sound failing.
        assertEquals(AlarmReceiver::class.java.name, shadowOf(shadowOf(manager).nextScheduledAlarm!!.operation).savedIntent.component!!.className)
    }
}
