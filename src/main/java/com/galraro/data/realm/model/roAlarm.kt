/*
 * Stores an Alarm as a Realm object and rebuilds it on the way out. fromAlarm writes into the
 * receiver and returns it, so a new instance can be created and filled in one expression. toAlarm
 * turns the stored millisecond count back into a Time.
 */
package com.galraro.data.realm.model

import com.galraro.data.alarm.model.Alarm
import io.realm.RealmObject
import java.sql.Time

open class roAlarm : RealmObject() {
        var alarmId: Int = -1
        /**
         * Holds epoch milliseconds taken from Time.time, for example 3600000 for one hour past the
         * epoch; it stays -1 until fromAlarm runs.
         */
        var ringTime: Long = -1
        var ringToneName: String = ""
        var ringToneUrl: String = ""
        var sampleFile: String = ""
        var isSwitchedOn: Boolean = false


    fun fromAlarm(alarm: Alarm): roAlarm =
            this.also {
                alarmId = alarm.id
                ringTime = alarm.ringTime.time
                ringToneName = alarm.ringToneName
                ringToneUrl = alarm.ringToneUrl
                sampleFile = alarm.sampleFile
                isSwitchedOn = alarm.isSwitchedOn
            }

    fun toAlarm(): Alarm =
            Alarm(
                    id = alarmId,
                    ringTime = Time(ringTime),
                    ringToneName = ringToneName,
                    ringToneUrl = ringToneUrl,
                    sampleFile = sampleFile,
                    isSwitchedOn = isSwitchedOn
            )
}
