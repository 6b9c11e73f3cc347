/*
 * Routes one argument to one of several handlers, picked by the integer fixed at construction, and
 * returns that handler's result. Each case casts both p1 and target to the types it expects, so a
 * mismatch throws ClassCastException. Most cases return Unit, but case 0 returns the mapper's
 * result, case 3 returns the lambda's result and case 7 returns a substring. Cases 4 and 22
 * forward to a LambdaDispatcher, while cases 25 and 26 forward to another ActionDispatcher, so the
 * final effect depends on the inner dispatcher's own case.
 */
package app.callbacks

import app.analytics.DefaultAnalytics
import subscription.billing.BillingSettingsAction
import privacy.ccpa.CcpaInstance
import app.disclosures.DisclosureStore
import app.errors.DeferredHolder
import app.consent3.ConsentErrorMapper
import app.consent.ConsentLayerPresenter
import app.network.RequestHandler
import app.outcome.ResultFactory
import app.results.SettingsResult
import app.consent8.CcpaToggle
import app.sdk.MediationEvent
import app.sdk.SdkRegistry
import app.sdk.TaskExecutor
import consent.ui.model.ConsentDataHolder
import storage.ConsentStorage
import storage.StorageKey
import time.DateTime
import ui.holder.SdkHolder
import app.consent.firstlayer.ConsentViewModel
import app.viewmodel.ConsentViewModelImpl
import com.usercentrics.sdk.errors.InitializationFailedException
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi

/**
 * Action-style callback whose behaviour is selected by [caseId].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class ActionDispatcher(
    val target: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * Each case expects its own types for p1 and target; any caseId not listed falls through to
     * the CCPA toggle branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            // Wraps the fetch failure in a holder whose message includes the error text, then
            // returns whatever the mapper returns.
            val error: UsercentricsException = p1 as UsercentricsException
            val mapper: ConsentErrorMapper = target as ConsentErrorMapper
            mapper.invoke(DeferredHolder("Unable to fetch language declarations: ${error.message}", error))
        }
        1 -> {
            val result: SettingsResult = p1 as SettingsResult
            val settings = result.settings
            val presenter: ConsentLayerPresenter = target as ConsentLayerPresenter
            // Both settings values are assigned before redrawing, so the redraw uses the new
            // sources and texts; with no current layer, nothing is redrawn.
            presenter.dataSources = settings.dataSources
            presenter.textProvider = settings.textProvider
            val layer = presenter.currentLayer
            if (layer != null) presenter.renderLayer(layer)
            Unit
        }
        2 -> {
            val checked: Boolean = p1 as Boolean
            val footer: UCSecondLayerFooter = target as UCSecondLayerFooter
            // Writes the flag straight into the footer's view-model state; this case notifies
            // nothing else.
            footer.viewModel.state.toggleOn = checked
            Unit
        }
        3 -> {
            // The cast only checks that the argument is Unit; the lambda's own result is returned.
            p1 as Unit
            (target as (() -> Unit)).invoke()
        }
        4 -> {
            val error: Throwable = p1 as Throwable
            val dispatcher: LambdaDispatcher = target as LambdaDispatcher
            // Forwards the error unchanged; the LambdaDispatcher's case decides what happens to
            // it.
            dispatcher.invoke(error)
            Unit
        }
        5 -> {
            val error: Throwable = p1 as Throwable
            (target as RequestHandler).logger.error("Request failed", error)
            Unit
        }
        6 -> {
            val value: String = p1 as String
            val sessionService = (target as BillingSettingsAction).sessionService
            val storage: ConsentStorage = sessionService.storage as ConsentStorage
            // The timestamp is read as a string straight from the storage's preferences under the
            // session timestamp key.
            val key: String = StorageKey.SESSION_TIMESTAMP.text
            var storedTimestamp: Long? = null
            // A missing or non-numeric stored value counts as no timestamp, so a new session is
            // always stored.
            val stored: String? = storage.prefs.getString(key, null)
            if (stored != null) {
                try {
                    storedTimestamp = stored.toLong()
                } catch (e: Throwable) {
                }
            }
            // A session stored less than a day ago is kept as it is
            val storedRecently: Boolean = if (storedTimestamp != null) {
                // Both times are normalized before subtracting. DAYS.convert truncates, so 23
                // hours gives 0 days (recent) and 25 hours gives 1 day (stored again).
                val last: DateTime = DateTime(storedTimestamp).normalized()
                val elapsed: Long = DateTime().normalized().timeInMillis() - last.timeInMillis()
                // A stored timestamp in the future gives a negative elapsed time, which converts
                // to zero or fewer days and so counts as recent.
                TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS).toInt() < 1
            } else {
                false
            }
            if (!storedRecently) {
                // The new session is stored with the current time, not normalized, and p1 as its
                // value.
                sessionService.storeSession(DateTime().timeInMillis(), value)
            }
            Unit
        }
        7 -> {
            val range: IntRange = p1 as IntRange
            // Unlike most cases, the result here is the substring itself rather than Unit.
            val text: String = target as String
            // Takes an inclusive range, so 0..2 returns the first three characters; a range
            // outside the string throws.
            text.substring(range)
        }
        8 -> {
            val continuation: Continuation<Unit> = target as Continuation<Unit>
            // Resumes the waiting coroutine with a successful Unit; p1 is not read.
            continuation.resumeWith(Result.success(Unit))
            Unit
        }
        // p1 is not read in this case.
        9 -> {
            (target as Xd.h_2).b()
            Unit
        }
        18 -> {
            // Logged at debug level with no throwable attached.
            val debugMsg: String = p1 as String
            (target as CcpaInstance).logger.debug(debugMsg, null)
            Unit
        }
        22 -> {
            val data: ConsentDataHolder = p1 as ConsentDataHolder
            (target as LambdaDispatcher).invoke(data)
            Unit
        }
        24 -> {
            val disclosures: List<*> = p1 as List<*>
            // The store is passed explicitly along with the list, which is forwarded as received.
            DisclosureStore.showDisclosures(target as DisclosureStore, disclosures)
            Unit
        }
        25 -> {
            // The list is handed unchanged to another ActionDispatcher, whose case decides the
            // outcome.
            val items: List<*> = p1 as List<*>
            (target as ActionDispatcher).invoke(items)
            Unit
        }
        26 -> {
            // The cause is wrapped in an exception with a fixed TCF message before it is
            // forwarded.
            val error: Throwable = p1 as Throwable
            (target as ActionDispatcher).invoke(
                UsercentricsException("Something went wrong while fetching the TCF data.", error)
            )
            Unit
        }
        27 -> {
            val error: UsercentricsException = p1 as UsercentricsException
            // Because of the safe calls, the fatal log is skipped without error when there is no
            // registry instance or logger.
            SdkRegistry.instance()?.logger()?.fatal(
                "Usercentrics SDK was not able to initialize offline, cannot initialize, please make sure the internet connection is fine and retry",
                error
            )
            // For example, an online message "Something went wrong while fetching the Rule Set."
            // records "Usercentrics initialization failed: Unable to initialise due to poor or no
            // network connection."
            val initializeOnlineError: UsercentricsException = target as UsercentricsException
            // Maps the online failure text to a reason; any text not listed gives the generic
            // message.
            val reason: String = when (initializeOnlineError.message) {
                "Unable to find the Rule Set, please make sure your ruleSetID is correct." ->
                    "Unable to initialise due to wrong configuration, please make sure your settingsID/ruleSetID is correct."
                "Unable to find available languages, please make sure your settingsID and version are correct." ->
                    "Unable to initialise due to wrong configuration, please make sure your settingsID/ruleSetID is correct."
                "Something went wrong while fetching the Rule Set." ->
                    "Unable to initialise due to poor or no network connection."
                "Something went wrong while fetching the available languages." ->
                    "Unable to initialise due to poor or no network connection."
                else -> "Something went wrong during the initialisation."
            }
            // The offline failure is only logged; the reason recorded in the result comes from the
            // earlier online error.
            SdkRegistry.setInitializationResult(
                ResultFactory.failure(
                    InitializationFailedException(
                        "Usercentrics initialization failed: $reason", null
                    )
                )
            )
            Unit
        }
        28 -> {
            // The payload is not handled inline; it is posted as an event to the container's
            // dispatcher.
            val payload: MediationResultPayload = p1 as MediationResultPayload
            (target as TaskExecutor).container.dispatcher().post(MediationEvent(payload, 0))
            Unit
        }
        else -> {
            // Reached by every caseId not listed, such as 10 to 17, 19 to 21, 23 or 29 and above;
            // p1 must be a Boolean.
            val enabled: Boolean = p1 as Boolean
            ((target as ConsentViewModel) as ConsentViewModelImpl).ccpaToggleValue = enabled
            // true tracks CCPA_TOGGLES_ON and false tracks CCPA_TOGGLES_OFF.
            val event: CcpaToggle = if (enabled) CcpaToggle.CCPA_TOGGLES_ON else CcpaToggle.CCPA_TOGGLES_OFF
            // When no analytics instance is held, a new DefaultAnalytics is created just for this
            // event.
            val analytics = SdkHolder.analytics
            (analytics ?: DefaultAnalytics(26)).track(event)
            Unit
        }
    }
}
