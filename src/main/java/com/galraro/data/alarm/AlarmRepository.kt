package com.galraro.data.alarm

import android.content.Context
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.realm.model.roAlarm
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import retrofit2.Retrofit

/**
 * The alarms kept on the device, one roAlarm row per alarm id, read and written on the IO scheduler;
 * an alarm's ringtone sample is fetched through [api] and kept under [context]'s files (alarms/).
 */
class AlarmRepository(val context: Context, retrofit: Retrofit) {

    /** Fetches a ringtone sample from the full URL its track gives. */
    val api: AlarmApi = retrofit.create(AlarmApi::class.java)

    fun getAlarms(): Single<List<Alarm>> = Single.fromCallable {
        Realm.getDefaultInstance().use { realm -> realm.where(roAlarm::class.java).findAll().map { it.toAlarm() } }
    }.subscribeOn(Schedulers.io())

    /** Stores each alarm, replacing the row kept under its id. */
    fun updateAlarms(alarms: List<Alarm>): Completable = Completable.fromAction {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                for (alarm in alarms) {
                    r.where(roAlarm::class.java).equalTo("alarmId", alarm.id).findFirst()?.deleteFromRealm()
                    r.insert(roAlarm().fromAlarm(alarm))
                }
            }
        }
    }.subscribeOn(Schedulers.io())

    fun deleteAlarm(id: Int): Completable = Completable.fromAction {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r ->
                (r.where(roAlarm::class.java).equalTo("alarmId", id).findFirst()
                    ?: throw NoSuchElementException("No alarm found")).deleteFromRealm()
            }
        }
    }.subscribeOn(Schedulers.io())
}
