/*
 * One BroadcastReceiver whose behaviour is chosen by kind, with target cast to the type that kind
 * expects. Kind 8 is a one-shot connectivity watcher: once registered, it starts a sync on the
 * first broadcast that finds the device connected, then unregisters and drops its target. Kind 12
 * checks measurement intents and posts a task when triggers are available. Kind 17 fans a
 * broadcast out to registered receivers whose filters match. The remaining kinds hand off to a
 * download executor, flush a queue, pass the intent to a video handler or track screen state.
 */
package app.feed.receivers

import analytics.AnalyticsClient
import analytics.AnalyticsFlags
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import app.chip.ChipSelectionTracker
import com.google.android.gms.internal.measurement.zzpz
import com.google.firebase.messaging.FirebaseMessaging
import download.DownloadManagerHolder
import download.DownloadManagerTask
import messaging.PushMessagingRegistrar
import queue.PendingQueue
import screen.ScreenStateTracker
import tasks.TaskRunnable
import video.VideoPlayerReceiver
import java.util.WeakHashMap

/**
 * ReceiverDispatcher's library kinds: Firebase Messaging's connectivity receiver (8), the
 * measurement app receiver (12), the local broadcast fan-out (17), download, queue, video and
 * screen-state receivers (5, 11, 15, 18). No app code builds them; held out of the build.
 */
internal class ReceiverDispatcherLibrary(private var target: Any?, private val kind: Int) : BroadcastReceiver() {

    /**
     * Builds kind 8 with no target.
     */
    constructor() : this(null, 8)
    /**
     * Builds kind 12 around the analytics client.
     */
    constructor(dispatcher: AnalyticsClient) : this(dispatcher, 12)

    /**
     * Registers this receiver for CONNECTIVITY_ACTION on the context in the messaging instance's b
     * field. Kind 8 reacts only after this call. Level 3 is Log.DEBUG.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)
            || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        ((target as PushMessagingRegistrar).firebaseMessaging as FirebaseMessaging).b.registerReceiver(this, intentFilter)
    }

    /**
     * Kinds not listed are ignored. Kinds 15, 17 and 18 need a non-null intent, or the !! throws
     * NullPointerException; kind 12 handles null itself.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            5 -> {
                val context = target as DownloadManagerHolder
                // The work runs on the holder's shared executor rather than inside onReceive; the
                // task gets the holder with code 2.
                DownloadManagerHolder.executor.execute(DownloadManagerTask(context, 2))
            }
            8 -> {
                // Connectivity returned: run the pending sync once, then stop listening
                val register = target as PushMessagingRegistrar?
                if (register != null && register.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)
                        || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // Reached only while connected. A change that finds no connection leaves the
                    // receiver registered for the next broadcast.
                    FirebaseMessaging.b(target as PushMessagingRegistrar, 0L)
                    ((target as PushMessagingRegistrar).firebaseMessaging as FirebaseMessaging).b.unregisterReceiver(this)
                    // Clearing target after unregistering makes kind 8 one-shot: any later call
                    // sees a null registrar and does nothing.
                    target = null
                }
            }
            11 -> {
                val view = target as PendingQueue
                view.flush()
            }
            12 -> {
                val clientDispatcher = target as AnalyticsClient
                // A null intent and a null action each log a warning and stop there.
                // checkInitialized runs before each use of the logger or scheduler.
                if (intent == null) {
                    AnalyticsClient.checkInitialized(clientDispatcher.logger)
                    clientDispatcher.logger.warning.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        AnalyticsClient.checkInitialized(clientDispatcher.logger)
                        clientDispatcher.logger.warning.log("App receiver called with null action")
                    } else if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE" == action) {
                        // Both gates must pass, zzpz.zza() and the TRIGGERS_AVAILABLE flag. If
                        // either fails, the action is dropped with no warning.
                        if (zzpz.zza() && clientDispatcher.config.isEnabled(null, AnalyticsFlags.TRIGGERS_AVAILABLE)) {
                            AnalyticsClient.checkInitialized(clientDispatcher.logger)
                            clientDispatcher.logger.verbose.log("App receiver notified triggers are available")
                            AnalyticsClient.checkInitialized(clientDispatcher.scheduler)
                            // The work goes to the scheduler as task 23 with the client as its
                            // target, so onReceive returns without doing it.
                            val task = TaskRunnable(23)
                            task.target = clientDispatcher
                            clientDispatcher.scheduler.post(task)
                        }
                    } else {
                        // Any other action only logs a warning.
                        AnalyticsClient.checkInitialized(clientDispatcher.logger)
                        clientDispatcher.logger.warning.log("App receiver called with unknown action")
                    }
                }
            }
            15 -> {
                (target as VideoPlayerReceiver).handleIntent(intent!!)
            }
            17 -> {
                // Forward the broadcast to every registered receiver whose filter matches its action
                val tracker = target as ChipSelectionTracker
                // Holding the tracker's monitor through both passes keeps other code synchronized
                // on it out until delivery ends.
                synchronized(tracker) {
                    // Matches are collected first, so no receiver's onReceive runs while the
                    // WeakHashMap is being iterated, even if that receiver changes the map.
                    val matching = ArrayList<BroadcastReceiver>()
                    for ((receiver, filter) in tracker.receivers as WeakHashMap<BroadcastReceiver, IntentFilter>) {
                        // Matching is by action alone: a filter for CONNECTIVITY_ACTION receives
                        // only that action.
                        if (filter.hasAction(intent!!.action)) {
                            matching.add(receiver)
                        }
                    }
                    for (i in 0 until matching.size) {
                        // Receivers are called in the map's iteration order, which WeakHashMap
                        // does not define.
                        matching[i].onReceive(context, intent)
                    }
                }
            }
            18 -> {
                // USER_PRESENT sets the flag and SCREEN_OFF clears it. Any other action, such as
                // the screen turning on without unlock, leaves it as it was.
                if (Intent.ACTION_USER_PRESENT == intent!!.action) {
                    (target as ScreenStateTracker).isUserPresent = true
                } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    (target as ScreenStateTracker).isUserPresent = false
                }
            }
        }
    }
}
