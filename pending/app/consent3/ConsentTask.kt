/*
 * Packs several deferred consent-setup bodies into one Function0: each constructor stores a kind
 * and up to four values, and invoke casts the values back to run the matching branch. Kind 0
 * chooses between CCPA, TCF and plain settings loading. Kind 1 sends a SettingsEvent to a
 * ResultCallback, kind 2 enqueues a work request under the KEEP policy, and kind 3 fetches a
 * settings JSON file. Any other kind merges newly loaded services into the held settings, saves
 * them, then either switches the TCF language or finishes. The casts succeed only when the fields
 * were filled the way that kind expects.
 */
package app.consent3

import app.callbacks.LambdaDispatcher
import app.callbacks.ScopedDispatcher
import app.callbacks.VendorListManager
import app.consent.ui2.ConsentScreenCoordinator
import app.consent8.CallbackRunner
import app.consent8.ConsentCore
import app.consent8.VariantSelectionTask
import app.dispatch.core.ActionDispatcher
import app.events.SettingsEvent
import app.consent.tcf.SupportedLanguages
import app.merge.ConsentMerge
import app.network.cache.EtagCachedRequest
import callbacks.ResultCallback
import app.settings.api.SettingsSource
import tasks.SwitchTask
import app.tcf.callbacks.ConsentCompletionCallback
import app.vendors.VendorRequest
import app.work.ShelfUpdateType
import app.work.UpdatePolicy
import app.work.WorkLists
import app.work.impl.WorkRequest
import app.work.impl.WorkSpec
import app.work.ops.WorkOperation
import app.work.utils.WorkEnqueueRunnable
import com.usercentrics.sdk.errors.UsercentricsException
import consent.tcf.TcfConsentManager
import consent.ui.model.ConsentData
import consent.ui.model.ConsentDataHolder
import storage.StorageApi
import java.io.Serializable
import kotlin.jvm.internal.Lambda

/**
 * Several callback bodies in one class; [kind] selects which one [invoke] runs.
 */
class ConsentTask : Lambda<Any?>, Function0<Any?> {

    /**
     * Selects the branch of invoke; the two typed constructors fix it at 1 and 2, while the
     * general constructor accepts any value.
     */
    private val kind: Int
    /**
     * Untyped slots whose meaning depends on kind. For kind 0, first is the ConsentController,
     * second the language, third the ready callback and fourth the error callback.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(kind: Int, third: Serializable?, first: Any?, fourth: Any?, second: String?) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Always kind 1; the stored values feed a SettingsEvent that is sent to the callback.
     */
    constructor(
        callback: ResultCallback,
        settings: ConsentDataHolder,
        coordinator: ConsentScreenCoordinator,
        data: ConsentData
    ) : super(0) {
        kind = 1
        first = callback
        second = settings
        third = coordinator
        fourth = data
    }

    /**
     * Always kind 2; the WorkSpec goes into third and the name into second, which matches the
     * reads in branch 2.
     */
    constructor(request: ShelfUpdateType, workSpec: WorkSpec, name: String, operation: WorkOperation) : super(0) {
        kind = 2
        first = request
        third = workSpec
        second = name
        fourth = operation
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val controller = first as ConsentController
            val app = controller.app
            val holder = app.settingsHolder.value
            val settings = holder.holder
            val ccpa = settings.ccpa
            // A missing CCPA section counts as not CCPA, so the TCF check or plain loading
            // follows.
            val isCcpa = if (ccpa != null) ccpa.h else false
            val onReady = third as VariantSelectionTask
            val onError = fourth as (Any?) -> Unit
            val language = second as String
            // CCPA takes precedence: when both CCPA and TCF are enabled, only the CCPA path runs.
            if (isCcpa) {
                val ccpaInstance = app.ccpaInstance.value
                ccpaInstance.ccpaFlag = holder.holder.ccpa?.l
                ccpaInstance.logSettings()
                controller.loadSettings(language, onReady, onError)
            } else if (settings.tcfEnabled) {
                val tcf = app.tcfInstance.value
                // This SettingsLoadTask is not run here; it is handed to
                // ConsentCompletionCallback, which is wired to the vendor request below.
                val onTcfReady = SettingsLoadTask(holder, controller, language, onReady, onError, 0)
                val tcfManager = tcf as TcfConsentManager
                val tcfSettings = tcfManager.cmpOptions
                // Without CMP options the TCF path stops: onError receives the exception and no
                // settings load is started.
                if (tcfSettings == null) {
                    val cause = IllegalStateException()
                    onError.invoke(UsercentricsException("TCF Options are empty", cause))
                } else {
                    val storedTcf = (tcfManager.storage as StorageApi).getTcf()
                    val completion = ConsentCompletionCallback(tcfManager, onError, tcfSettings, storedTcf, onTcfReady, 1)
                    val scopeHolder = tcfManager.scopeHolder
                    val scopedDispatcher = ScopedDispatcher(scopeHolder)
                    // A new VendorListManager over the same scoped dispatcher replaces any earlier
                    // vendor service before the vendor request is dispatched.
                    tcfManager.vendorService = VendorListManager(scopedDispatcher)
                    val vendorsLoaded = LambdaDispatcher(1, scopedDispatcher, completion)
                    val vendorRequest = VendorRequest(scopeHolder, null)
                    val result = (scopeHolder.dispatcher as ActionDispatcher).dispatch(vendorRequest)
                    // Failures reach onError through ConsentErrorMapper(5, ...), while success
                    // passes through LambdaDispatcher to the completion callback.
                    result.onFailure(ConsentErrorMapper(5, onError))
                    result.onSuccess(LambdaDispatcher(12, vendorsLoaded, scopeHolder))
                    // A stored TCF string is applied through init only when non-blank. setOptions
                    // then runs in every case, right after the dispatch call returns.
                    val storedString = storedTcf.a
                    if (!storedString.isBlank()) {
                        tcfManager.init(storedString)
                    }
                    tcfManager.setOptions(tcfSettings)
                }
            } else {
                controller.loadSettings(language, onReady, onError)
            }
            Unit
        }
        1 -> {
            val language = (second as ConsentDataHolder).language
            val variant = (third as ConsentScreenCoordinator).variant
            val data = fourth as ConsentData
            // The language comes from the settings holder and the variant from the coordinator.
            val event = SettingsEvent(language, variant, data)
            (first as ResultCallback).invoke(event)
            Unit
        }
        2 -> {
            // Builds a one-request list, wraps it with the spec and name under UpdatePolicy.KEEP,
            // and runs the enqueue directly on the calling thread.
            val requests = WorkLists.of(first as ShelfUpdateType)
            val policy = UpdatePolicy.KEEP
            val workSpec = third as WorkSpec
            val name = second as String
            val continuation = WorkRequest(workSpec, name, policy, requests)
            val operation = fourth as WorkOperation
            WorkEnqueueRunnable(continuation, operation).run()
            Unit
        }
        3 -> {
            val request = first as EtagCachedRequest
            val source = request.source as SettingsSource
            val headers = request.getRequestHeaders()
            val settingsId = second as String
            val version = third as String
            val language = fourth as String
            // For settingsId "abc", version "latest" and language "en", the path appended to the
            // base URL is "/settings/abc/latest/en.json"; the response from get is what invoke
            // returns.
            val url = source.urls.baseUrl() + "/settings/" + settingsId + "/" + version + "/" + language + ".json"
            source.client.get(url, headers)
        }
        else -> {
            // The held services are merged with the loaded ones, but device storage receives the
            // loaded settings and services unmerged.
            val core = first as ConsentCore
            val app = core.app
            val result = app.settingsService().currentResult()
            val holderLazy = app.settingsHolder
            val holder = holderLazy.value
            val currentServices = holderLazy.value.holder.services
            val loadedServices = result.services
            val merged = ConsentMerge.merge(currentServices, loadedServices)
            val loadedSettings = result.settings
            // The new holder value differs from the loaded settings only in its services list.
            holder.holder = loadedSettings.copy(services = merged)
            (app.deviceStorage.value as StorageApi).saveSettings(loadedSettings, loadedServices)
            val onDone = third as VariantSelectionTask
            if (core.isCmpEnabled()) {
                val tcf = core.getTcfInstance()
                val callback = CallbackRunner(onDone, 3)
                val tcfManager = tcf as TcfConsentManager
                val language = second as String
                val dispatcher = fourth as LambdaDispatcher
                val supported = SupportedLanguages.languages
                // "de" is checked as "DE" against SupportedLanguages; when absent, "en" is passed.
                // When present, the original string is passed, not the upper-cased one.
                val upperLanguage = language.uppercase()
                // Unsupported languages fall back to English.
                tcfManager.changeLanguage(
                    if (!supported.contains(upperLanguage)) "en" else language,
                    SwitchTask(7, tcfManager, callback),
                    dispatcher
                )
            } else {
                // Without CMP the done callback runs at once.
                onDone.invoke()
            }
            Unit
        }
    }
}
