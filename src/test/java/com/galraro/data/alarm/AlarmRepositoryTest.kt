package com.galraro.data.alarm

import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.alarm.model.Alarm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.sql.Time
import java.util.concurrent.TimeUnit

/** Alarms kept through the app's AlarmRepository: a saved alarm replaces the one under its id and a deleted one is gone. */
@RunWith(RobolectricTestRunner::class)
class AlarmRepositoryTest {
    /**
     * A field initialiser, so JUnit's fresh instance per test gives each test its own server;
     * appContext points the base URL setting at it.
     */
    private val server = BackendServer.start(0)
    private val alarms = AlarmRepository(server.appContext(), server.retrofit())

    @After
    fun stop() = server.stop()

    @Test
    fun savedAlarmsReplaceByIdAndDeleteLeavesTheRest() {
        val url = server.baseUrl() + "media/tone-c.wav"
        // 7 hours is 25,200,000 ms, the ring time as an offset from midnight.
        val seven = Alarm(1, Time(TimeUnit.HOURS.toMillis(7)), "Morning Call", url, "alarms/1.wav", true)
        alarms.updateAlarms(listOf(seven, seven.copy(id = 2))).blockingAwait()
        // Saves only id 1, switched off. The expected set below keeps id 2 on, so a save must
        // replace the alarm under its id and leave the others in place.
        alarms.updateAlarms(listOf(seven.copy(isSwitchedOn = false))).blockingAwait()
        // Compared as a set, so the order in which getAlarms returns alarms does not matter.
        assertEquals(setOf(1 to false, 2 to true), alarms.getAlarms().blockingGet().map { it.id to it.isSwitchedOn }.toSet())
        alarms.deleteAlarm(2).blockingAwait()
        assertEquals(listOf(1), alarms.getAlarms().blockingGet().map { it.id })
    }
}
