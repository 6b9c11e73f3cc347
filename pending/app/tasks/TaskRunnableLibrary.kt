/*
 * Runs one of many small jobs as a Runnable, where kind chooses the branch in run and owner, first
 * and second hold that branch's objects, cast on use. Two longer branches live in private helpers.
 * Most branches hand their outcome onward, to a callback, a task completion source, a work
 * processor's listeners, a metric transport or an event connector. Many branches make sure that
 * outcome is delivered even when the work throws.
 */
package app.tasks

import adapters.HeaderAdapter
import album.AlbumContent
import analytics.AnalyticsClient
import analytics.QueueSync
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.BundlerException
import callbacks.ResultCallback
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserStateReceiver
import com.galraro.data.user.UserStateWatcher
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import common.RemoteCallTask
import app.helpers.ViewUtils as UiMetrics
import config.ConfigSnapshot
import connector.EventConnector
import connector.EventConnectorImpl
import continuations.CompletionContinuation
import task.TaskDispatcher
import effectinfo.EffectInfo
import effects.AnimationInfo
import effects.EffectOperation
import effects.EffectsController
import emojiconfig.DefaultEmojiConfig
import emojiinit.BackgroundFontLoader
import emojiload.FontMetadataLoader
import emojiload.LoaderCallbackBridge
import emojiload.MetadataLoader
import futures.ResultFuture
import futures.SettableResultFuture
import app.keys.ActionHandler
import http.CallCallback
import http.DispatchingCall
import app.http.HttpResponse
import inject.ServiceProvider
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject
import perfmetrics.GaugeRecord
import perfmetrics.MetricRecord
import perfmetrics.NetworkRecord
import perfmetrics.ProcessState
import perfmetrics.TraceRecord
import perftransport.MetricTransport
import personalization.PersonalizationLogger
import reactive.Emitter
import requests.RequestKey
import requests.RequestProcessor
import requests.RequestResult
import app.util.Dimens
import work.WorkProcessor
import work.WorkRunner
import worklog.WorkLogger
import workspec.SpecIds

/**
 * The kinds of [TaskRunnable] that are library internals (CleverTap, OkHttp calls, Play services tasks,
 * car app, Firebase messaging/perf/remote config, WorkManager, emoji, fragment effects) and that no app
 * file builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class TaskRunnableLibrary(
    val owner: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {

    /**
     * A missing config throws inside the try, so it is handled like any other failure: the
     * throwable goes to the callback and the executor is shut down.
     */
    private fun loadEmojiMetadata() {
        val loader = owner as BackgroundFontLoader
        val callback = first as com.bumptech.glide.c_2
        val executor = second as ThreadPoolExecutor
        try {
            val config = DefaultEmojiConfig.create(loader.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val metadataLoader = config.metadataLoader as FontMetadataLoader
            // The executor is set under the loader's own lock before loading starts.
            synchronized(metadataLoader.lock) {
                metadataLoader.executor = executor
            }
            (config.metadataLoader as MetadataLoader).load(LoaderCallbackBridge(callback, executor))
        } catch (t: Throwable) {
            callback.D(t)
            executor.shutdown()
        }
    }

    /**
     * Logs two events, the assignment with its arm fields and a choice event with _fpid. This
     * happens only with a connector, non-empty metadata and values, and a non-empty choiceId for
     * the key.
     */
    private fun logPersonalization() {
        val logger = owner as PersonalizationLogger
        val key = first as String
        val snapshot = second as ConfigSnapshot
        val holder = logger.holder
        val connector = (holder.connectorProvider as ServiceProvider).get() as EventConnector?
        if (connector != null) {
            val metadata: JSONObject = snapshot.personalizationMetadata
            if (metadata.length() >= 1) {
                val values: JSONObject = snapshot.values
                if (values.length() >= 1) {
                    val entry = metadata.optJSONObject(key)
                    if (entry != null) {
                        val choiceId = entry.optString("choiceId")
                        if (choiceId.isNotEmpty()) {
                            val choices = holder.loggedChoices as MutableMap<Any?, Any?>
                            // Compares with the last choiceId stored for the key. Logging "c1"
                            // twice sends events once, while a later "c2" sends them again.
                            synchronized(choices) {
                                // A choice is logged only once per key.
                                if (choiceId == choices[key]) {
                                    return
                                }
                                // Recorded before the events are sent, so a concurrent call with
                                // the same choice returns early.
                                choices[key] = choiceId
                            }
                            val bundle = Bundle()
                            bundle.putString("arm_key", key)
                            bundle.putString("arm_value", values.optString(key))
                            bundle.putString("personalization_id", entry.optString("personalizationId"))
                            // A missing armIndex is logged as -1.
                            bundle.putInt("arm_index", entry.optInt("armIndex", -1))
                            bundle.putString("group", entry.optString("group"))
                            val eventConnector = connector as EventConnectorImpl
                            eventConnector.logEvent("fp", "personalization_assignment", bundle)
                            val choiceBundle = Bundle()
                            choiceBundle.putString("_fpid", choiceId)
                            eventConnector.logEvent("fp", "_fpc", choiceBundle)
                        }
                    }
                }
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val application = first as Application
                val resultCallback = second as ResultCallback
                GoogleDeviceIdentifiersFetcher.a(owner as GoogleDeviceIdentifiersFetcher, application, resultCallback)
            }
            1 -> {
                val context = first as Context
                val extras: BaseBundle = second as Bundle
                val receiver = owner as CTFirebaseMessagingReceiver
                try {
                    // A missing account id is looked up as "".
                    val client = AnalyticsClient.instanceFor(context, extras.getString("wzrk_acct_id", ""))
                    if (client != null) {
                        QueueSync.flush(context, client, "CTRM#flushQueueSync", "PI_R")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logging.SdkLogger.log("CTRM", "Failed executing CTRM flushQueueSync thread.", e)
                } finally {
                    // Runs whether the client was missing, the flush ran or it threw.
                    receiver.a("flush from receiver is done!")
                }
            }
            2 -> {
                val call = (owner as ActionHandler).target as DispatchingCall
                // A canceled call reports IOException("Canceled") instead of delivering the
                // response in second.
                val canceled = call.delegate.isCanceled()
                val chain = first as CallCallback

                if (canceled) {
                    chain.onFailure(call, IOException("Canceled"))
                } else {
                    val response = second as HttpResponse
                    chain.onResponse(call, response)
                }

            }
            3 -> {
                val call = (owner as ActionHandler).target as DispatchingCall
                val callback = first as CallCallback
                callback.onFailure(call, second as Throwable)
            }
            4 -> {
                val dispatcher = owner as TaskDispatcher
                val executor = first as ExecutorService
                val taskCompletionSource = second as TaskCompletionSource<Any?>
                // Only an exception thrown by call() itself reaches the completion source here;
                // the task's own result is passed on by the continuation on executor.
                try {
                    (dispatcher.call() as Task<Any?>).continueWith(executor, CompletionContinuation(taskCompletionSource, 2))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)

                }
            }
            5 -> {
                val lifecycleRef = owner as androidx.lifecycle.n_2?
                val lambda = first as androidx.car.app.utils.b_2
                try {
                    // The lambda runs only at CREATED or later. A null lifecycle logs a warning,
                    // and second is read only to name the failure in the error log.
                    if (lifecycleRef != null &&
                        (lifecycleRef as androidx.lifecycle.u_2).c.isAtLeast(androidx.lifecycle.m_2.CREATED)
                    ) {
                        lambda.a()
                    } else {
                        Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching $lambda")
                    }
                } catch (e: BundlerException) {
                    Log.e("CarApp.Dispatch", "Serialization failure in " + (second as String), e)
                }


            }
            6 -> {
                val callback = owner as IOnDoneCallback
                val methodName = first as String

                val lambda = second as androidx.car.app.utils.b_2
                try {
                    // A result is posted under "<method> onSuccess". A RuntimeException is
                    // reported and then rethrown wrapped, while a BundlerException is only
                    // reported.
                    val result = lambda.a()
                    androidx.car.app.utils.h_2.d(
                        methodName + " onSuccess",
                        RemoteCallTask(callback, result, methodName, 1)
                    )
                } catch (re: RuntimeException) {
                    androidx.car.app.utils.h_2.g(callback, methodName, re)
                    throw RuntimeException(re)
                } catch (e8: BundlerException) {
                    androidx.car.app.utils.h_2.g(callback, methodName, e8)
                }
                
            }
            8 -> {
                val bundle = (owner as com.google.firebase.messaging.h_2)


                val intent = first as Intent
                val taskCompletionSource = second as TaskCompletionSource<Any?>
                // The result is set in finally, so waiters complete even when handleIntent throws;
                // that exception still propagates.
                try {
                    bundle.handleIntent(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            12 -> {
                val processor = owner as WorkProcessor
                val future: ResultFuture = first as SettableResultFuture
                val runner = second as WorkRunner
                // Stays true unless get succeeds.
                var reschedule = true
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // reschedule stays true when the result can't be read
                } catch (e: ExecutionException) {
                    // reschedule stays true when the result can't be read
                }
                synchronized(processor.lock) {
                    val workId = SpecIds.generationalId(runner.spec)
                    val specId = workId.specId
                    // Removes the runner only if it is still the one registered for the spec id,
                    // so a newer runner with that id is kept.
                    if (processor.findRunner(specId) === runner) {
                        processor.removeRunner(specId)
                    }
                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + specId + " executed; reschedule = " + reschedule
                    )
                    // Listeners are told the generational id and the flag while the lock is held.
                    for (listener in processor.listeners) {
                        listener.onExecuted(workId, reschedule)
                    }
                }
            }

            14 -> com.google.firebase.perf.session.SessionManager.b(
                owner as com.google.firebase.perf.session.SessionManager,
                first as Context,
                second as com.google.firebase.perf.session.PerfSession
            )
            15 -> loadEmojiMetadata()
            // Kinds 16 to 18 differ only in which record type is set on the builder before it goes
            // to the transport with the process state.
            16 -> {
                val transport = owner as MetricTransport
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setTraceRecord(builder.instance as MetricRecord, first as TraceRecord)
                transport.send(builder, second as ProcessState)
            }
            17 -> {
                val transport = owner as MetricTransport
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setNetworkRecord(builder.instance as MetricRecord, first as NetworkRecord)
                transport.send(builder, second as ProcessState)
            }
            18 -> {
                val transport = owner as MetricTransport
                val builder = MetricRecord.newBuilder()
                builder.copyOnWrite()
                MetricRecord.setGaugeRecord(builder.instance as MetricRecord, first as GaugeRecord)
                transport.send(builder, second as ProcessState)
            }
            19 -> logPersonalization()
            20 -> {
                val operations = owner as ArrayList<Any?>
                val operation = first as EffectOperation
                // The contains check means a second run for the same operation does nothing: the
                // final state is applied once and the operation leaves the list.
                if (operations.contains(operation)) {
                    operations.remove(operation)
                    val view = operation.fragment.M
                    operation.finalState.applyState(view)
                }
            }

            else -> {
                // Kinds 7, 9, 10, 11, 13 and any other unlisted kind end here. The view's
                // transition is ended on the container before the animation info completes.
                val controller = owner as EffectsController
                val animationInfo: EffectInfo = second as AnimationInfo
                controller.container.endViewTransition(first as View)
                animationInfo.complete()
            }
        }
    }
}
