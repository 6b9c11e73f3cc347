/*
 * Runs one of many unrelated small jobs from a single Runnable: run() switches on the type code
 * given at construction and casts target and payload to whatever that branch needs, so a wrong
 * pairing fails with ClassCastException only when the task runs. Several branches forward payload
 * to a callback or listener held by target, and others run a task and route its result or
 * exception into a future or completion source. A type code that matches no branch makes run()
 * return without doing anything. Nothing is kept between runs, because all three fields are fixed
 * once the object is built.
 */
package app.task

import app.intent.MultiActionLambda
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.lifecycle.BaseActivity
import billing.BillingConnection
import billing.BillingResponse
import callback.CallbackHolder
import callback.ExoEventListener
import app.carousel2.CarouselView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k_2
import com.google.firebase.messaging.m_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.common.diagnostics.DiagnosticsEntry
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.revenuecat.purchases.google.BillingWrapper
import com.revenuecat.purchases.interfaces.Callback
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.model.AudiobookTrackQueue
import concurrent.ListenableFutureTask
import concurrent.TaskFuture
import concurrent.WrappedRunnable
import app.feed.receivers.ServiceConnectionCallback
import errors.ErrorCallback
import app.playback.FadeInAnimationAction
import fonts.FontCallback
import format.FormatListener
import futures.ResultFuture
import hpplayer.PresenterCallback
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import app.live.LiveShowAdapter
import app.launcher.AppLog as DebugLog
import media.FormatEventDispatcher
import pairs.ValuePair
import playback.ControllerCallback
import app.dranera.PlaybackController
import app.dranera.TrackProductQueueAsset
import app.player.DelegatingPlayer
import player.ListenerEvent
import player.ListenerHolder
import player.PlayerInternal
import player.PlayerMessage
import playerimage.PlayerImageAdapter
import playlist.PlaylistPresenter
import app.sync2.PlaybackPolicy
import priority.Priority
import profile.Handler28
import profile.InstallRunnable
import app.util.Dimens
import runtime.TransportContext
import runtime.TransportRuntime
import rx.ScheduledCompletable
import schedulers.SchedulerProvider
import serviceactions.ServiceAction
import text.Strings
import app.threading.MainThread
import app.library.queries.PlaybackTracker
import upload.UploadRunner
import app.helpers.ViewUtils
import app.lifecycle.BaseActivity
import callback.CallbackHolder
import callback.ExoEventListener
import viewtag.ViewTagHelper
import androidx.work.ListenableWorker

/**
 * The kinds of [TaskRunnable] that are library internals (WorkManager, ExoPlayer, Firebase, RevenueCat,
 * datatransport, profileinstaller, core fonts, play-services tasks' success listener, a serial executor's
 * task) and that no app file builds; moved here unchanged and
 * held out of the build (/work/heldout.txt).
 */
private class TaskRunnableLibrary(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when (type) {
            // Type 3 hands payload unchanged to the ExoEventListener held by the CallbackHolder in
            // target.
            3 -> ((target as CallbackHolder).callback as ExoEventListener).onSuccess(payload)
            // Type 28 uses target for scheduleNext and payload as the task; an exception from the
            // task still propagates to the caller, but only after the finally block has scheduled
            // the next one.
            28 -> {
                val runnable = payload as Runnable
                val executor = target as BaseActivity

                try {
                    runnable.run()
                } finally {
                    // The next task is scheduled even if this one throws.
                    executor.scheduleNext()
                }
            }
            // Type 0 reads a flag under the worker's lock and, depending on it, either marks the
            // worker's result future as Retry or ties it to the future in payload.
            0 -> {
                val innerWorker = target as ConstraintTrackingWorker
                val delegateFuture = payload as ResultFuture
                // The lock keeps the check of the stop flag and setting of the future atomic with
                // respect to other users of the same lock.
                synchronized(innerWorker.f) {
                    if (innerWorker.g) {
                        innerWorker.h.set(ListenableWorker.Result.Retry())
                    } else {
                        innerWorker.h.setFuture(delegateFuture)
                    }
                }
            }
            // Type 1 uses target for the thread settings and payload as the task itself; with no
            // StrictMode policy the thread keeps whatever policy it already had, and neither
            // setting is restored afterwards, so a pooled thread keeps them for later work.
            1 -> {
                val wrapper = target as WrappedRunnable
                // Priority and StrictMode policy are applied on the running thread before the
                // wrapped task runs, so the task sees them.
                android.os.Process.setThreadPriority(wrapper.mPriority)
                val policy = wrapper.mStrictModePolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }
            // Type 2 completes the ListenableFutureTask's future from the callable; only Exception
            // subclasses are caught, so an Error thrown by call() escapes without completing the
            // future.
            2 -> {
                val callable = target as Callable<*>
                val future = (payload as ListenableFutureTask).future as TaskFuture
                try {
                    // Any exception from the callable is delivered through the future instead of
                    // escaping the thread.
                    future.set(callable.call())
                } catch (exception: Exception) {
                    future.setException(exception)
                }
            }
            // Type 6 moves the transport context to Priority.HIGHEST before uploading and then
            // counts down the latch in payload; an SQLException from the upload is dropped, so the
            // count-down still runs and a thread waiting on the latch is released.
            6 -> {
                val handler = target as UploadRunner
                try {
                    val transport = handler.transport
                    val highest = Priority.HIGHEST
                    val prioritized = (transport.transportContext as TransportContext).withPriority(highest)
                    TransportRuntime.getInstance().uploader.upload(prioritized, 1)
                } catch (e: SQLException) {
                }
                (payload as CountDownLatch).countDown()
            }
            // Type 7 delivers one event to each unreleased listener in list order; the list's
            // iterator works on a snapshot, so a listener added during delivery is not reached by
            // this pass.
            7 -> {
                val event = payload as ListenerEvent
                for (eventListenerAndFlag in target as CopyOnWriteArrayList<ListenerHolder>) {
                    // Released listeners are skipped; the copy-on-write list lets listeners be
                    // removed while this loop runs.
                    if (!eventListenerAndFlag.released) {
                        event.sendTo(eventListenerAndFlag.listener)
                    }
                }
            }
            8 -> deliverMessage()
            12 -> ((target as FormatEventDispatcher).listener as FormatListener).onFormatChanged(payload as Format)
            // Type 13 posts an InstallRunnable built from the Context in payload; nextInt(1000)
            // yields 0 to 999, so it runs between 5000 and 5999 ms later, and a draw of 250, for
            // example, gives 5250 ms. API 28 and later take the handler from
            // Handler28.asyncHandler, while older versions use a plain main-looper Handler.
            13 -> {
                target as ProfileInstallerInitializer
                // Run the profile installation on the main looper after a randomized delay
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler28.asyncHandler(
                        Looper.getMainLooper()
                    )
                } else {
                    Handler(
                        Looper.getMainLooper()
                    )
                }.postDelayed(
                    InstallRunnable(
                        payload as Context,
                        0
                    ), 5000 + Random().nextInt(max(1000, 1)).toLong()
                )
            }
            14 -> (target as FontCallback).onFontRetrieved(payload as Typeface)
            // Type 18 only type-checks target; the Intent in payload is passed to the static
            // k_2.a.
            18 -> {
                val intent = payload as Intent
                target as k_2
                k_2.a(intent)
            }
            // Types 19 and 20 compute a value on this thread and complete the TaskCompletionSource
            // with it, or with the exception if computing throws, so a listener on its Task is
            // completed either way.
            19 -> {
                val completion = payload as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    completion.setResult(messaging.a())
                } catch (exception: Exception) {
                    completion.setException(exception)
                }
            }
            20 -> {
                val completion = payload as TaskCompletionSource<Any?>
                val source = target as m_2
                try {
                    completion.setResult(source.a())
                } catch (exception: Exception) {
                    completion.setException(exception)
                }
            }
            // Types 21 to 25 forward target and then payload, cast as shown, to static methods of
            // the listed classes, and any value those calls return is discarded.
            21 -> {
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.a(target as BillingConnection, payload as Callback<*>)
            }
            22 -> {
                Dispatcher.b(target as Runnable, payload as Dispatcher)
            }
            23 -> {
                DiagnosticsTracker.a(target as DiagnosticsTracker, payload as DiagnosticsEntry)
            }
            24 -> {
                BillingWrapper.c(target as BillingResponse, payload as BillingWrapper)
            }
            25 -> {
                BillingWrapper.f(target as ErrorCallback, payload as PurchasesError)
            }
            // Type 27 reports the job in payload as finished with wantsReschedule set to false, so
            // the system does not run it again for this attempt.
            27 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            }
        }
    }

    /**
     * Type 8 ends up here. target is only type-checked, because the handler comes from the message
     * itself; only ExoPlaybackException is caught and wrapped, and any other exception from
     * handleMessage propagates as is after the finally block has marked the message processed.
     */
    private fun deliverMessage() {
        val message = payload as PlayerMessage
        target as PlayerInternal
        try {
            // Entering and leaving the message monitor before handling orders this thread after
            // the writes made by the sender under the same lock.
            synchronized(message) {}
            try {
                message.target.handleMessage(message.type, message.payload)
            } finally {
                // The message is marked processed even when handling throws, so a waiting sender
                // is released.
                message.markAsProcessed(true)
            }
        } catch (e: ExoPlaybackException) {
            // The error is logged under the ExoPlayerImplInternal tag before being rethrown, so
            // the cause is recorded even if the caller of run() swallows the RuntimeException.
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            // Playback errors cannot be reported from this thread, so they are rethrown unchecked.
            throw RuntimeException(e)
        }
    }
}
