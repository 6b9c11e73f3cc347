/*
 * Runs one of many small jobs from a single Runnable type, with the integer kind choosing the
 * branch in run() and in toString(). Each branch casts the owner and arg fields to the types it
 * expects, so a constructor given the wrong objects for a kind fails with ClassCastException only
 * when the job runs. The jobs include finishing a measurement trigger after its future completes,
 * draining a SequentialExecutor queue, billing timeouts and purchase delivery, ad click URLs,
 * loader completion, messenger IPC connection and request timeouts, swipe animation polling,
 * first-draw tracking, batched dispatch, and forwarding values, events, fonts and errors. arg is
 * mutable: kinds 1 and 25 overwrite it with the task currently being run, and toString reads it
 * for kind 1. Any kind that matches no listed branch, negative values included, treats owner as an
 * ErrorRelay.
 */
package app.dispatch3

import android.app.Application
import android.graphics.Typeface
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.os.StrictMode
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.adconfig.AdFlags
import app.adruntime.AdRuntime
import app.ads.AdJsBridge
import app.ads.TaggingJsInterface
import app.billing.BillingResponses
import app.billing.PurchaseResult
import app.billing.PurchasesReceiver
import app.common.LogConfig
import app.common.LogLevel
import app.functional.ValueConsumer
import app.context.EmptyContext
import app.continuation.ResumableTask
import app.dispatching.BoundedDispatcher
import app.drawing.FirstDrawListener
import app.emitters.ErrorRelay
import app.errors.ExceptionHandling
import app.eventmodel.ForwardedEvent
import app.events.EventForwarder
import app.executor.SequentialExecutor
import app.executor.WorkerState
import app.futures.FutureUtils
import app.imageexec.ExecutorThreadSettings
import app.inbox.InboxTask
import app.inbox.ThreadTracker
import app.ipc.ConnectionTask
import app.ipc.IpcRequest
import app.ipc.MessengerConnection
import app.loader.LoadTask
import app.loader.TaskStatus
import app.measurement.FeatureFlags
import app.measurement.MeasurementHost
import app.measurement.MeasurementService
import app.mediaservice.PlatformBrowserService
import app.observers.ErrorObserver
import app.playback.PlaybackUpdater
import app.playbackmodel.PlaybackUpdate
import app.recreate.RecreationCallbacks
import app.recreate.Recreator
import app.results.ResultFactory
import app.startup.StartupTracker
import app.support.MediaBrowserHost
import app.support.MessengerWrapper
import app.swipe.FontRequestHolder
import app.swipe.RecoverAnimation
import app.swipe.SwipeHelper
import app.sync2.CacheBuilder
import app.sync2.TaskDispatcher
import app.sync2.ValueEntry
import app.threads.MainThread
import app.typeface.FontCallback
import com.google.android.gms.cloudmessaging.zzs
import com.google.android.gms.internal.ads.zzavj
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.internal.ads.zzdrz
import com.google.android.gms.internal.ads.zzgen
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.measurement.internal.zzmy
import com.galraro.data.playlist.PlaylistFileCleanup
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level

public class TaskRunnable : Runnable {
    /**
     * Chooses the branch in run() and the format in toString(); it is fixed once the object is
     * built.
     */
    @JvmField
    val kind: Int
    /**
     * Input for the branch. For kind 1 it holds the runnable being executed, or null between
     * tasks, which toString reports. For kind 25 each following task is written here before it
     * runs.
     */
    @JvmField
    var arg: Any?
    @JvmField
    val owner: Any?

    public constructor(kind: Int, arg: Any?, owner: Any?) {
        this.kind = kind
        this.arg = arg
        this.owner = owner
    }

    /**
     * Stores the same three fields as the first constructor, with owner given before arg.
     */
    public constructor(kind: Int, owner: Any?, arg: Any?, ownerFirst: Boolean) {
        this.kind = kind
        this.owner = owner
        this.arg = arg
    }

    /**
     * Builds the kind 1 queue worker for this executor; arg stays null until drainQueue polls a
     * task.
     */
    public constructor(blockingExecution: SequentialExecutor) {
        this.kind = 1
        this.owner = blockingExecution
        this.arg = null
    }

    /**
     * Builds the kind 23 swipe poll. It keeps reposting itself on the helper's RecyclerView while
     * item or recover animations are still in progress.
     */
    public constructor(e4View: SwipeHelper, holder: RecoverAnimation, position: Int) {
        this.kind = 23
        this.owner = e4View
        this.arg = holder
    }

    /**
     * Kind 21 handler: arg is the connection and owner the binder the platform handed over. All
     * work happens under the connection's lock. A null binder fails the connection with a fixed
     * message, and a RemoteException from wrapping the binder fails it with the exception's
     * message. Otherwise the state is set to 2 and a ConnectionTask for this connection is queued
     * on the client's executor.
     */
    private fun onServiceConnected() {
        val connection = this.arg as MessengerConnection
        val service = this.owner as IBinder?
        synchronized(connection) {
            if (service != null) {
                try {
                    connection.messenger = MessengerWrapper(service)
                } catch (e: RemoteException) {
                    connection.fail(0, e.message)
                    return
                }
                // Only reached after the messenger was assigned, so the state never changes when
                // the wrapper could not be built.
                connection.state = 2
                (connection.client.executor as ScheduledExecutorService).execute(ConnectionTask(connection, 0))
                return
            }
            connection.fail(0, "Null service connection")
        }
    }

    /**
     * Kind 22 handler: owner is the request being timed out and arg its connection. The request is
     * looked up again by id under the lock. If a response or an earlier timeout already removed
     * it, nothing happens, so a timeout that fires late has no effect.
     */
    private fun timeOutRequest() {
        val connection = this.arg as MessengerConnection
        val requestId = (this.owner as IpcRequest).requestId
        synchronized(connection) {
            val request = connection.pendingRequests.get(requestId) as IpcRequest?
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId)
                connection.pendingRequests.remove(requestId)
                request.setFailure(zzs("Timed out waiting for response", null))
                // Runs after the removal, so the pending map no longer counts this request when
                // deciding whether the connection is idle.
                connection.unbindIfIdle()
            }
        }
    }

    /**
     * Claims the executor, then runs queued tasks one at a time until the queue is empty. The
     * claim happens once, under the queue lock. If another worker already holds RUNNING, this call
     * returns at once without running anything, so at most one worker drains the queue. Each poll
     * and the switch to IDLE on an empty queue happen under the same lock. Tasks run outside the
     * lock, so other threads can enqueue while a task is running.
     */
    fun drainQueue() {
        var started = false
        var interrupted = false
        try {
            while (true) {
                synchronized((this.owner as SequentialExecutor).queue) {
                    if (!started) {
                        val blockingExecution = this.owner as SequentialExecutor
                        val running = WorkerState.RUNNING
                        if (blockingExecution.state == running) {
                            return
                        }
                        // runCount grows once per successful claim, not once per task; a worker
                        // that drains five tasks adds 1.
                        blockingExecution.runCount += 1L
                        blockingExecution.state = running
                        started = true
                    }
                    this.arg = (this.owner as SequentialExecutor).queue.poll() as Runnable?
                    if (this.arg == null) {
                        (this.owner as SequentialExecutor).state = WorkerState.IDLE
                        return
                    }
                }
                // Thread.interrupted() clears the flag, so each task starts uninterrupted, and the
                // or keeps any interrupt seen earlier in this drain.
                interrupted = interrupted or Thread.interrupted()
                try {
                    (this.arg as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from one task is logged and draining goes on with the
                    // next task. An Error escapes to the kind 1 branch.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (this.arg as Runnable), e)
                } finally {
                    // Clearing arg after every task lets toString fall back to reporting the
                    // executor state between tasks.
                    this.arg = null
                }
            }
        } finally {
            // Restores an interrupt collected from any task, so the caller's thread still sees it
            // after the queue is drained.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    public override fun run() {
        when (this.kind) {
            // Runs after the future has completed. getDone rethrows its failure, and the failure
            // goes to the dispatcher instead of the success path. An ExecutionException is
            // unwrapped to its cause, while RuntimeException and Error are passed on as they are.
            0 -> {
                val callback = this.owner as TaskDispatcher
                val future = this.arg as ObservableFuture
                try {
                    FutureUtils.getDone(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                val service = callback.service as MeasurementService
                service.ensureWorkerThread()
                // With the flag on, the trigger is recorded in stored settings before the next one
                // starts. With it off, the service only clears its in-progress marker and moves
                // on.
                val enabled = (service.host as MeasurementHost).config.isEnabled(null, FeatureFlags.REGISTER_TRIGGER_URIS)
                val trigger = callback.trigger as zzmy
                val uri = trigger.a
                if (enabled) {
                    val triggerUris = service.settings().readTriggerUris()
                    val timestamp = trigger.b
                    // The stored map is keyed by trigger.c with trigger.b as the value; a put with
                    // an existing key replaces the earlier value.
                    triggerUris.put(trigger.c, timestamp)
                    service.settings().writeTriggerUris(triggerUris)
                    service.registeringTrigger = false
                    // A success resets the backoff to 1 before the next trigger is registered.
                    service.triggerBackoff = 1
                    service.logger().verbose.log("Successfully registered trigger URI", uri)
                    service.registerNextTrigger()
                } else {
                    service.registeringTrigger = false
                    service.registerNextTrigger()
                    service.logger().verbose.log("registerTriggerAsync ran. uri", uri)
                }
            }
            // If drainQueue throws an Error, the state is reset to IDLE under the queue lock
            // before rethrowing. Without this, state would stay RUNNING and every later drainQueue
            // would return at once, leaving the queue stranded.
            1 -> {
                try {
                    this.drainQueue()
                } catch (e: Error) {
                    val blockingExecution = this.owner as SequentialExecutor
                    synchronized(blockingExecution.queue) {
                        blockingExecution.state = WorkerState.IDLE
                    }
                    throw e
                }
            }
            // Delivers the result with a null purchase list to the purchases listener when one is
            // set; otherwise it only logs.
            2 -> {
                val billingClient = this.arg as com.android.billingclient.api.a_2
                val result = this.owner as PurchaseResult?
                if ((billingClient.d.receiver as PurchasesReceiver).purchasesListener != null) {
                    (billingClient.d.receiver as PurchasesReceiver).purchasesListener.onPurchasesUpdated(result, null)
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            // Kinds 3, 4, 6, 7 and 8 share one pattern. Each logs a failure entry built with
            // SERVICE_TIMEOUT, then reports SERVICE_TIMEOUT to the owner's callback. Only the
            // middle number of the log entry and the callback shape differ.
            3 -> {
                val wVar = (this.arg as com.android.billingclient.api.a_2).f
                val bVar = BillingResponses.SERVICE_TIMEOUT
                wVar.logFailure(ResultFactory.billingLogEntry(24, 3, bVar))
                (this.owner as com.revenuecat.purchases.google.usecase.a_2).c(bVar)
            }
            4 -> {
                val wVar = (this.arg as com.android.billingclient.api.a_2).f
                val bVar = BillingResponses.SERVICE_TIMEOUT
                wVar.logFailure(ResultFactory.billingLogEntry(24, 13, bVar))
                (this.owner as com.revenuecat.purchases.google.usecase.b_2).a(bVar, null)
            }
            // arg is the pending async call. If it has neither finished nor been cancelled, it is
            // cancelled with interruption and owner, when not null, runs as the fallback. If the
            // call already ended, neither step happens.
            5 -> {
                val productDetailsResponseListener = this.arg as Future<*>
                if (!productDetailsResponseListener.isDone && !productDetailsResponseListener.isCancelled) {
                    productDetailsResponseListener.cancel(true)
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!")
                    (this.owner as Runnable?)?.run()
                }
            }
            6 -> {
                val wVar = (this.arg as com.android.billingclient.api.a_2).f
                val bVar = BillingResponses.SERVICE_TIMEOUT
                wVar.logFailure(ResultFactory.billingLogEntry(24, 9, bVar))
                (this.owner as com.revenuecat.purchases.google.usecase.c_2).a(bVar, zzaf.zzk())
            }
            7 -> {
                val wVar = (this.arg as com.android.billingclient.api.a_2).f
                val bVar = BillingResponses.SERVICE_TIMEOUT
                wVar.logFailure(ResultFactory.billingLogEntry(24, 11, bVar))
                (this.owner as com.revenuecat.purchases.google.usecase.d_2).a(bVar, null)
            }
            8 -> {
                val wVar = (this.arg as com.android.billingclient.api.a_2).f
                val bVar = BillingResponses.SERVICE_TIMEOUT
                wVar.logFailure(ResultFactory.billingLogEntry(24, 7, bVar))
                (this.owner as com.revenuecat.purchases.google.usecase.c_2).b(bVar, ArrayList<Any?>())
            }
            // owner is the clicked URL. clickSignals adds the signals only when the flag is on and
            // clickSignals is present; otherwise signalAppender does.
            9 -> {
                val aVar = this.arg as TaggingJsInterface
                var str5 = Uri.parse(this.owner as String)
                val appendSignals = AdFlags.INSTANCE.reader.zza(zzbgc.zzlr) as Boolean
                val webView = aVar.webView
                val context = aVar.context
                try {
                    val zzfhlVar = aVar.clickSignals
                    str5 = if (appendSignals && zzfhlVar != null) {
                        zzfhlVar.zza(str5, context, webView, null)
                    } else {
                        aVar.signalAppender.zza(str5, context, webView, null)
                    }
                } catch (th: zzavj) {
                    // If appending fails, the error is logged and reported, and str5 still holds
                    // the parsed original URL, so that unmodified URL is pinged.
                    zzcec.zzf("Failed to append the click signal to URL: ", th)
                    AdRuntime.instance.errorReporter.zzw(th, "TaggingLibraryJsInterface.recordClick")
                }
                aVar.urlPinger.zzc(str5.toString(), null)
            }
            10 -> {
                val assetManager = this.arg as AdJsBridge
                // Only element 0 of the owner array is read; a null there skips the consumer
                // entirely.
                val e4OrNull = (this.owner as Array<zzdrz?>)[0]
                if (e4OrNull != null) assetManager.consumer.zzb(zzgen.zzh(e4OrNull))
            }
            11 -> {
                // Resumes the continuation in arg with a failure wrapping owner, so the suspended
                // caller sees that throwable.
                val continuationLock = this.arg as ResumableTask?
                val cause = this.owner as Throwable?
                com.bumptech.glide.d_2.n(continuationLock).resumeWith(ResultFactory.failure(cause))
            }
            // Finishes a loader task. If owner was cancelled, or is no longer the loader's current
            // task, it only clears cancellingTask and starts the pending task when it is the one
            // being cancelled. Only the current, uncancelled task of a loader that is not
            // abandoned delivers arg to the listener: i() on the main looper, g() on any other
            // thread.
            12 -> {
                val wrapper = this.owner as LoadTask
                val e4View = this.arg
                if (wrapper.cancelled.get()) {
                    val loader = wrapper.loader
                    if (loader.cancellingTask === wrapper) {
                        SystemClock.uptimeMillis()
                        loader.cancellingTask = null
                        loader.executePendingTask()
                    }
                } else {
                    val loader = wrapper.loader
                    if (loader.task !== wrapper) {
                        if (loader.cancellingTask === wrapper) {
                            SystemClock.uptimeMillis()
                            loader.cancellingTask = null
                            loader.executePendingTask()
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis()
                        loader.task = null
                        val listener = loader.listener
                        if (listener != null) {
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                listener.i(e4View)
                            } else {
                                listener.g(e4View)
                            }
                        }
                    }
                }
                // Set on every path, including stale and cancelled tasks, so the task never stays
                // in a running status after this branch.
                wrapper.status = TaskStatus.FINISHED
            }
            13 -> {
                val ppcVar = (this.owner as InboxTask).message as PlaylistFileCleanup
                // Only logs the failure; the message is built even when the level check skips the
                // log.
                val ex = this.arg as Exception?
                val str = "Failed to update message read state for id:" + ppcVar.path
                if (LogConfig.level > LogLevel.INFO.intValue()) {
                    Log.d("CleverTap", str, ex)
                }
            }
            // Records the running thread's id on the tracker before running arg, so threadId names
            // the thread the task actually runs on.
            14 -> {
                val id = Thread.currentThread().id
                (this.owner as ThreadTracker).threadId = id
                (this.arg as Runnable).run()
            }
            15 -> {
                val cVar = this.arg as PlaybackUpdate?
                PlaybackUpdater.apply(this.owner as PlaybackUpdater?, cVar)
            }
            // Bundles waiting for the session get its binder under "extra_session_binder", but
            // only when the token has one. The list is cleared either way, and afterwards the
            // token is handed to the platform browser service.
            16 -> {
                val w1iVar = this.owner as MediaBrowserHost
                val arrayList = w1iVar.pendingRootExtras as ArrayList<Bundle>
                val empty = arrayList.isEmpty()
                val token = this.arg as MediaSessionCompat.Token
                if (!empty) {
                    val iBinder: IInterface? = token.a()
                    if (iBinder != null) {
                        for (it in arrayList) {
                            it.putBinder("extra_session_binder", iBinder.asBinder())
                        }
                    }
                    arrayList.clear()
                }
                (w1iVar.browserService as PlatformBrowserService).setSessionToken(token.b as MediaSession.Token?)
            }
            17 -> {
                val threadSettings = this.owner as ExecutorThreadSettings
                // With this option, any network call on this thread kills the process. The policy
                // is set on the current thread and never reset, so later work on the same thread
                // keeps it.
                if (threadSettings.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    (this.arg as Runnable).run()
                } catch (throwable: Throwable) {
                    // Priority 6 is Log.ERROR. Every Throwable from the task is swallowed, and it
                    // is logged only when that level is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
                    }
                }
            }
            // Stores owner as the activity the recreation callbacks are waiting on.
            18 -> {
                (this.arg as RecreationCallbacks).pendingActivity = this.owner
            }
            19 -> {
                val application = this.arg as Application
                application.unregisterActivityLifecycleCallbacks(this.owner as RecreationCallbacks)
            }
            // Stops the activity in owner through reflection, preferring the overload that takes a
            // reason string.
            20 -> {
                try {
                    val method: Method? = Recreator.stopActivityWithReason
                    if (method != null) {
                        method.invoke(this.arg, this.owner, false, "AppCompat recreation")
                    } else {
                        Recreator.stopActivity.invoke(this.arg, this.owner, false)
                    }
                } catch (e: RuntimeException) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Every other failure is logged and swallowed.
                    if (e.javaClass == RuntimeException::class.java && e.message != null && (e.message as String?)!!.startsWith("Unable to stop")) {
                        throw e
                    }
                } catch (th: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }
            21 -> this.onServiceConnected()
            22 -> this.timeOutRequest()
            // Polls until the swipe's recover animation can be handled. It gives up silently if
            // the RecyclerView is gone or its z check fails, if the animation was overridden, or
            // if the holder's position is -1. While the item animator runs or any recover
            // animation has not ended, it reposts itself for another check.
            23 -> {
                val resolveInfo = this.owner as SwipeHelper
                val recyclerView: RecyclerView? = resolveInfo.recyclerView
                if (recyclerView != null && recyclerView.z) {
                    val holder = this.arg as RecoverAnimation
                    if (!holder.overridden) {
                        val viewHolder = holder.viewHolder
                        if (viewHolder.getPosition() != -1) {
                            val itemAnimator = resolveInfo.recyclerView.itemAnimator
                            if (itemAnimator == null || !itemAnimator.isRunning()) {
                                val animations = resolveInfo.recoverAnimations
                                val size = animations.size
                                var index = 0
                                while (true) {
                                    if (index >= size) {
                                        // All recover animations have ended; the swipe callback has nothing left to do.
                                        return
                                    }
                                    if (!(animations[index] as RecoverAnimation).ended) {
                                        break
                                    }
                                    index++
                                }
                            }
                            resolveInfo.recyclerView.post(this)
                        }
                    }
                }
            }
            // Must run on the main thread. It marks the first frame as drawn, sets the listener's
            // state to done, detaches arg as a draw listener from the owner's view and drops any
            // queued pending actions.
            24 -> {
                val w_2Var = StartupTracker.getInstance()
                MainThread.assertMainThread()
                w_2Var.firstDrawn.set(true)
                (this.owner as FirstDrawListener).state.done = true
                val observer = (this.owner as FirstDrawListener).view
                val tVar = this.arg as FirstDrawListener
                observer.viewTreeObserver.removeOnDrawListener(tVar)
                (this.owner as FirstDrawListener).state.pendingActions.clear()
            }
            25 -> {
                var h_2Var: BoundedDispatcher
                var i = 0
                // Runs up to 16 queued tasks before yielding the worker back to the dispatcher.
                do {
                    try {
                        (this.arg as Runnable).run()
                    } catch (th: Throwable) {
                        // Each task's Throwable goes to ExceptionHandling with an empty context,
                        // so one failing task does not stop the batch.
                        ExceptionHandling.handle(th, EmptyContext.INSTANCE)
                    }
                    h_2Var = this.owner as BoundedDispatcher
                    // Returns without yielding once the dispatcher has no more work. For example,
                    // with 20 queued tasks the first run executes 16, leaves task 17 in arg and
                    // yields. The second run executes tasks 17 to 20, then returns.
                    val next = h_2Var.nextTask() ?: return
                    this.arg = next
                } while (++i < 16)
                // Resubmits this same runnable, whose arg already holds the next task, so that
                // task runs first when the dispatcher schedules it again.
                h_2Var.baseDispatcher.dispatchYield(h_2Var, this)
            }
            // Skips delivery when the holder has no callback; a null Typeface in owner is passed
            // on unchanged.
            26 -> {
                val callback = (this.arg as FontRequestHolder).callback as FontCallback?
                if (callback != null) {
                    callback.onFontRetrieved(this.owner as Typeface?)
                }
            }
            27 -> {
                (this.arg as ValueConsumer).accept(this.owner)
            }
            28 -> {
                (this.owner as EventForwarder).sink.onEvent(this.arg as ForwardedEvent?)
            }
            else -> {
                ((this.owner as ErrorRelay).observer as ErrorObserver).onError(this.arg as Throwable?)
            }
        }
    }

    /**
     * Kind 0 describes its TaskDispatcher through a CacheBuilder with one appended entry. Kind 1
     * shows the running task, or the executor state when idle. All other kinds use the default
     * Object string.
     */
    public override fun toString(): String {
        if (this.kind == 0) {
            val helper = CacheBuilder(TaskRunnable::class.java.simpleName)
            val entry = ValueEntry(17)
            (helper.tail as ValueEntry).next = entry
            // The entry is linked after the current tail and then becomes the tail, so it is the
            // last field in the built string.
            helper.tail = entry
            entry.value = this.owner as TaskDispatcher?
            return helper.toString()
        } else if (this.kind == 1) {
            val running = this.arg as Runnable?
            return if (running != null) {
                "SequentialExecutorWorker{running=" + running + "}"
            } else {
                "SequentialExecutorWorker{state=" + (this.owner as SequentialExecutor).state + "}"
            }
        } else {
            return super.toString()
        }
    }
}
