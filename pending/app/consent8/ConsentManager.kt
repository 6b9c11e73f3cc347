/*
 * Starts the consent SDK and holds the process-wide controller and init state. initialize tears
 * down any earlier controller, stores a copy of the options in the shared InstanceHolder and
 * reuses or builds a ServiceContainer. It then starts the container's background jobs and, when
 * the ids are valid, launches syncSettings on the event bus. onInitResult ends the attempt by
 * handing the pending callback and the result to the event bus.
 */
package app.consent8

import android.content.Context
import app.di.InstanceHolder
import app.di.ServiceContainer
import app.etag.StaleEtagCleaner
import app.session.SessionCoroutine
import app.tracking.TrackingCoroutine
import app.tracking.TrackingProvider
import app.support.UtilityHub
import com.google.android.gms.common.f_2
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.errors.InvalidIdException
import subscription.billing.BillingPollTask
import tasks.SwitchTask
import java.util.Timer

object ConsentManager {

    /**
     * Volatile because it is written here and read from coroutines, such as offlineInit.
     */
    @Volatile var controller: ConsentController? = null

    var initialized = false

    val executor = f_2(4)

    /**
     * Consumed at most once per init result, because onInitResult clears it.
     */
    var pendingCallback: SwitchTask? = null

    fun initialize(options: UsercentricsOptions, context: Context) {
        // A second initialize call first discards all earlier state: the container's timer reset
        // (errors swallowed), the holder, queued listeners and the controller.
        if (controller != null) {
            val holder = InstanceHolder.instance
            if (holder != null) {
                runCatching { holder.container?.resetTimer(false) }
                holder.container = null
            }
            InstanceHolder.instance = null
            PendingQueues.consentUpdates.listeners.clear()
            PendingQueues.mediationResults.listeners.clear()
            executor.b = null
            controller = null
        }
        initialized = true
        // A fresh object is built, so the holder never stores the caller's own options instance.
        val options = UsercentricsOptions(
            options.settingsId, options.defaultLanguage, options.version,
            options.timeoutMillis, options.loggerLevel, options.ruleSetId, options.consentMediation).also {
            it.networkMode = options.networkMode }
        val holder2 = InstanceHolder.instance ?: InstanceHolder().also { InstanceHolder.instance = it }
        holder2.context = context
        // The container is rebuilt only when options that were stored before differ by equals from
        // the new ones. The first call just stores them, because the earlier options were null.
        val resetTimer = if (holder2.options == options) false else {
            val resetTimer = holder2.options != null
            holder2.options = options; resetTimer
        }
        if (resetTimer) {
            runCatching { holder2.container?.resetTimer(false) }
            holder2.container = null
        }
        // holder3 is the holder set up above, so options!! cannot be null here.
        val sdkInstance = (InstanceHolder.instance ?: InstanceHolder().also { InstanceHolder.instance = it }).let { holder3 ->
            holder3.container ?: run {
                if (InstanceHolder.utilityHub == null) InstanceHolder.utilityHub = UtilityHub(2)
                ServiceContainer(holder3.options!!, holder3.context)
            }.also { holder3.container = it }
        }
        with (sdkInstance) {
            with (etagStore.value) {
                userId = sdkInstance.identifier
                dispatcher.launch(StaleEtagCleaner(this))
            }
            with (timerHolder.value) {
                pollAction()
                // A daemon timer repeats the poll every 180000 ms, which is three minutes,
                // starting three minutes after init.
                Timer(true).also { it.scheduleAtFixedRate(BillingPollTask(this, 0), 180000L, 180000L) }.also { this.timer = it }
            }
            with (sessionService.value) { dispatcher.launch(SessionCoroutine(this)) }
            (moduleRegistry.value as TrackingProvider).let { it.dispatcher.launch(TrackingCoroutine(it)) }
        }
        // exactly one of settingsId and ruleSetId has to be given
        if (options.settingsId.isBlank() xor options.ruleSetId.isBlank()) {
            // Background jobs above start before this check, so they run even when the ids are
            // rejected.
            val newController = ConsentController(sdkInstance, options)
            controller = newController
            val store = sdkInstance.etagStore.value
            // syncSettings backs up the active settings and then starts the online init.
            sdkInstance.eventBus.launch { syncSettings(store, newController) }
        }
        else onInitResult(Result.failure(InvalidIdException()))
    }

    fun getActiveInstance() = InstanceHolder.instance?.container

    fun onInitResult(result: Result<Unit>) {
        if (result.isSuccess) getActiveInstance()?.logger?.debug("Usercentrics SDK is fully initialized", null)
        // The callback is taken and cleared in one step, so a repeated result cannot deliver to it
        // twice.
        val callback = pendingCallback.also { pendingCallback = null }
        initialized = false
        // With no active container nothing is posted, although the callback has already been
        // cleared.
        getActiveInstance()?.eventBus?.post(SwitchTask(13, callback, result))
    }
}
