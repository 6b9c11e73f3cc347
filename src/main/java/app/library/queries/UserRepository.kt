/*
 * Handles one of two callback jobs picked by the constructor's status code: when it is 0, it
 * writes a playback-state snapshot stamped with a time value into the Realm passed as the event;
 * otherwise, it treats the transient value as the music player service and the persistent value as
 * the current playback position in milliseconds. In that second path it adds up listening time,
 * and every 5 seconds or more it checks daily milestones against values kept in encrypted
 * preferences and logs analytics events. It then republishes the media session's playback state at
 * the new position.
 */
package app.library.queries

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import callbacks.ResultCallback
import app.lazy.UnitSingleton
import app.helpers.playbackStateBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.base.Tracker
import com.galraro.data.realm.model.roPlaybackState
import com.galraro.data.station.model.request.PlaybackState
import com.galraro.service.music.MusicPlayerServiceImpl
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The meaning and type of transient and persistent depend on status, so a wrong pairing fails with
 * a ClassCastException in invoke.
 */
class UserRepository(val transient: Any?, val persistent: Long, val status: Int) : ResultCallback {

    /**
     * Always returns the shared unit instance, whatever the branch does.
     */
    override fun invoke(event: Any?): Any? {
        val status = this.status
        val persistent = this.persistent
        val transient = this.transient

        when (status) {
            0 -> {
                // In this branch the event must be a Realm, and the caller is expected to have a
                // write transaction open for insertOrUpdate.
                val realm = event as Realm

                // Copies the playback state into its Realm model and overwrites its timestamp with
                // the persistent value before the upsert.
                val playbackState = roPlaybackState().fromPlaybackState(transient as PlaybackState)
                playbackState.timestamp = persistent

                realm.insertOrUpdate(playbackState)
            }
            else -> { val engine = transient as MusicPlayerServiceImpl
                // A position lower than the last one seen, such as after a seek back, resets the
                // baseline to 0. For example, with a last position of 13000 and a new one of 2000,
                // pending time grows by 2000 rather than going negative.
                if (engine.lastPlaybackPosition > persistent) {
                    engine.lastPlaybackPosition = 0
                }

                // Accumulates the forward distance. With a last position of 10000 and a new one of
                // 13000, pending time grows by 3000.
                engine.pendingListenTime += persistent - engine.lastPlaybackPosition
                engine.lastPlaybackPosition = persistent

                // Milestone bookkeeping runs only once at least 5000 ms have piled up, which
                // limits preference reads and writes.
                if (engine.pendingListenTime >= 5000) {
                    run {
                        // The stored start time falls back to now when it is missing, so a first
                        // run counts as the same day.
                        var startDate: Date = Date(engine.analytics.preferences.getValue<Long>("play_start_date") ?: System.currentTimeMillis())
                        var today: Date = Date(System.currentTimeMillis())
                        // Days are compared as formatted strings in the default time zone, so
                        // crossing local midnight starts a new day.
                        var format: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                        var startDay: String = format.format(startDate)
                        var currentDay: String = format.format(today)
                        var duration: Long = engine.analytics.preferences.getValue<Long>("play_duration") ?: 0L

                        if (startDay == currentDay) {
                            // Every milestone was already reached today, nothing left to record
                            if (engine.analytics.preferences.getValue<Boolean>("has_listened_30_sec") == true
                                && engine.analytics.preferences.getValue<Boolean>("has_listened_20_min") == true
                                && engine.analytics.preferences.getValue<Boolean>("has_listened_60_min") == true
                                && engine.analytics.preferences.getValue<Boolean>("has_listened_90_min") == true) {
                                // Leaves play_duration unchanged. The pending time is still
                                // cleared after the run block, so it is not added later.
                                return@run
                            }

                            if (engine.pendingListenTime > 0) duration += engine.pendingListenTime
                        } else {
                            // A new day restarts the window: all four flags go back to false, so
                            // each milestone can fire again, and the total starts from this batch
                            // alone.
                            engine.analytics.preferences.putEncrypted("play_start_date", System.currentTimeMillis().toString())
                            engine.analytics.preferences.putEncrypted("has_listened_30_sec", false.toString())
                            engine.analytics.preferences.putEncrypted("has_listened_20_min", false.toString())
                            engine.analytics.preferences.putEncrypted("has_listened_60_min", false.toString())
                            engine.analytics.preferences.putEncrypted("has_listened_90_min", false.toString())

                            duration = if (engine.pendingListenTime > 0) engine.pendingListenTime else 0
                        }

                        var emptyParams: Map<String, Any> = emptyMap()

                        var config = engine.analytics.config
                        var context: Context = engine.analytics.context
                        var firebaseAnalytics: FirebaseAnalytics = engine.analytics.firebaseAnalytics
                        var useListeningEventNames: Boolean = config.useListeningEventNames

                        // The thresholds are cumulative milliseconds for the day, at 30 s, 20 min,
                        // 60 min and 90 min. A single update that crosses several of them fires
                        // each one whose flag is not yet set.
                        if (duration >= 30000) {
                            // The flag is set before any event is sent, so each milestone is
                            // reported at most once per day.
                            if (engine.analytics.preferences.getValue<Boolean>("has_listened_30_sec") != true) {
                                engine.analytics.preferences.putEncrypted("has_listened_30_sec", true.toString())

                                app.analytics.AnalyticsTracker.logFirebaseEventNoParams(firebaseAnalytics, "listening_30sc")

                                if (useListeningEventNames) {
                                    engine.analytics.logAppsFlyerEvent(context, "listening_30sc", emptyParams)
                                } else {
                                    engine.analytics.logAppsFlyerEvent(context, "30_sec_listening", emptyParams)
                                }

                                Tracker.sendEvent(Tracker.Event(18).setName("listening_30sc"))
                            }
                        }

                        if (duration >= 1200000) {
                            if (engine.analytics.preferences.getValue<Boolean>("has_listened_20_min") != true) {
                                engine.analytics.preferences.putEncrypted("has_listened_20_min", true.toString())

                                app.analytics.AnalyticsTracker.logFirebaseEventNoParams(firebaseAnalytics, "listening_20mn")

                                if (useListeningEventNames) {
                                    engine.analytics.logAppsFlyerEvent(context, "listening_20mn", emptyParams)
                                } else {
                                    engine.analytics.logAppsFlyerEvent(context, "20_mins_listening", emptyParams)
                                }

                                Tracker.sendEvent(Tracker.Event(2).setName("listening_20mn"))
                            }
                        }

                        // This milestone and the next log only the one event name, whatever the
                        // config says, and send nothing to Firebase or Tracker.
                        if (duration >= 3600000) {
                            if (engine.analytics.preferences.getValue<Boolean>("has_listened_60_min") != true) {
                                engine.analytics.preferences.putEncrypted("has_listened_60_min", true.toString())

                                if (useListeningEventNames) {
                                    engine.analytics.logAppsFlyerEvent(context, "60_mins_listening", emptyParams)
                                } else {
                                    engine.analytics.logAppsFlyerEvent(context, "60_mins_listening", emptyParams)
                                }
                            }
                        }

                        if (duration >= 5400000) {
                            if (engine.analytics.preferences.getValue<Boolean>("has_listened_90_min") != true) {
                                engine.analytics.preferences.putEncrypted("has_listened_90_min", true.toString())

                                if (useListeningEventNames) {
                                    engine.analytics.logAppsFlyerEvent(context, "90_mins_listening", emptyParams)
                                } else {
                                    engine.analytics.logAppsFlyerEvent(context, "90_mins_listening", emptyParams)
                                }
                            }
                        }

                        // Saves the running daily total so later batches keep adding to it.
                        engine.analytics.preferences.putEncrypted("play_duration", duration.toString())
                    }
                    // Clears the batch whether the milestones ran to the end or returned early.
                    engine.pendingListenTime = 0
                }

                // If the session has no current playback state, nothing is republished.
                engine.mediaSession().controller.playbackState?.let {
                    var state: PlaybackStateCompat
                    val stateCompat = it

                    // An end-of-queue error is shown as paused at the current position instead of
                    // as an error.
                    if (stateCompat.state == PlaybackStateCompat.STATE_ERROR
                        && stateCompat.errorCode == PlaybackStateCompat.ERROR_CODE_END_OF_QUEUE) {
                        state = engine.mediaSession().playbackStateBuilder().apply {
                            setState(PlaybackStateCompat.STATE_PAUSED, persistent, 1.0f)
                        }.build()
                    } else if (stateCompat.state == PlaybackStateCompat.STATE_ERROR) {
                        // Other errors keep their code and message but move to the current
                        // position.
                        state = engine.mediaSession().playbackStateBuilder().apply {
                            setState(PlaybackStateCompat.STATE_ERROR, persistent, 1.0f)
                            setErrorMessage(stateCompat.errorCode, stateCompat.errorMessage)
                        }.build()
                    } else {
                        // Any other state is kept, with its position moved to persistent and its
                        // speed fixed at 1.0.
                        state = engine.mediaSession().playbackStateBuilder().apply {
                            setState(stateCompat.state, persistent, 1.0f)
                        }.build()
                    }

                    // Passes the rebuilt state to the service, which keeps the session's position
                    // in step with the player.
                    engine.updatePlaybackState(state)
                }
            }
        }

        return UnitSingleton.INSTANCE
    }
}
