/*
 * Routes one argument through a single invoke method whose caseId picks which branch runs and how
 * the untyped target and captured values are cast. Some branches fill a ContentPresenter or
 * SettingsStore and then run a captured callback. Others log an error, or post a SwitchTask or
 * SwitchFunction to a dispatcher so the work continues there. Cases 8, 11 and 12 feed their result
 * into another LambdaDispatcher, so instances can be chained. A caseId and its target and captured
 * values must match the casts in its branch, or a ClassCastException is thrown when it is invoked.
 */
package app.callbacks

import app.network.cache.SwitchFunction
import app.consent.ConsentCallbackHolder
import app.consents.SaveConsentsController
import app.consents.SaveConsentsTask
import app.consent3.LanguageChangeHandler
import app.labels.SettingsHolder
import app.landing.LandingActionHandler
import app.listeners.ListenerHolder
import app.location.LocationHolder
import app.launcher.AppLog as Logger
import location.LocationAwareResponse
import app.sdk.SdkInstance
import app.sdk.TaskExecutor
import com.galraro.data.user.SessionManager2
import consent.ui.model.ConsentDataHolder
import app.store.SettingsStore
import tasks.SwitchTask
import app.tcf.ResultHolder
import app.ui.PredefinedUIFactoryHolder
import app.keys.KeyHasher
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod
import com.usercentrics.tcf.core.model.gvl.VendorList

/**
 * Lambda-style callback whose behaviour is selected by [caseId].
 */
class LambdaDispatcher(
    val caseId: Int,
    val target: Any?,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /** Builds the declarations callback (case 0). */
    constructor(target: ContentPresenter, function: () -> Unit) :
        this(caseId = 0, target = target, captured = function)

    /**
     * Any caseId without its own branch, including 2 and 10, falls to the else branch. That branch
     * expects a UsercentricsError argument.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Fills the same presenter fields as case 1, but from Declarations. It leaves version,
        // allVendors, defaultVendors and loaded unchanged, and the result is whatever the captured
        // callback returns.
        0 -> {
            val declarations: Declarations = p1 as Declarations
            val presenter: ContentPresenter = target as ContentPresenter
            presenter.vendors = declarations.a
            presenter.purposes = declarations.b
            presenter.vendorIds = declarations.c
            presenter.specialPurposes = declarations.d
            presenter.dataCategories = declarations.e
            presenter.stacks = declarations.f
            (captured as (() -> Unit)).invoke()
        }
        1 -> {
            val vendorList: VendorList = p1 as VendorList
            val presenter: ContentPresenter = target as ContentPresenter
            presenter.vendors = vendorList.f
            presenter.purposes = vendorList.i
            presenter.vendorIds = vendorList.g
            presenter.specialPurposes = vendorList.h
            presenter.dataCategories = vendorList.j_2
            presenter.stacks = vendorList.k
            presenter.version = vendorList.c
            // The same map goes into both allVendors and defaultVendors. The !! makes a null map
            // throw here, after allVendors has already been set to null.
            val vendorMap = vendorList.e
            presenter.allVendors = vendorMap
            presenter.defaultVendors = vendorMap!!
            // Filtering runs only after defaultVendors is set. The presenter is marked loaded
            // before the captured callback receives it.
            presenter.filterVendors(null)
            presenter.loaded = true
            (captured as ((ContentPresenter) -> Unit)).invoke(presenter)
        }
        // Builds one bullet line and returns it as a String. For example, a name of " Ads " with a
        // period of 12 gives "• Ads (<retentionPeriodLabel>: 12)". With no RetentionPeriod, or no
        // entry for the id, it gives "• Ads".
        3 -> {
            val item: IdAndName = p1 as IdAndName
            val retention: RetentionPeriod? = target as RetentionPeriod?
            val period: Int? = retention?.a?.get(item.a)
            val itemName: String = item.b
            if (period != null) {
                "• ${itemName.trim()} (${(captured as SettingsHolder).labels().retentionPeriodLabel}: $period)"
            } else {
                "• ${itemName.trim()}"
            }
        }
        // Logs the failure and then hands the same captured SaveConsentsData to a new
        // SaveConsentsTask on the controller's executor.
        4 -> {
            val error: Throwable = p1 as Throwable
            val controller: SaveConsentsController = target as SaveConsentsController
            controller.logger.error("Failed while trying to save consents", error)
            controller.executor.execute(SaveConsentsTask(controller, captured as SaveConsentsData, null))
            Unit
        }
        5 -> {
            val items: List<*> = p1 as List<*>
            val holder: ListenerHolder = target as ListenerHolder
            holder.dispatcher.post(SwitchTask(4, captured as ActionDispatcher, items))
            Unit
        }
        // The Throwable is only type-checked. What gets posted depends only on the captured
        // SwitchFunction.
        6 -> {
            p1 as Throwable
            val holder: ListenerHolder = target as ListenerHolder
            holder.dispatcher.post(SwitchFunction(captured as SwitchFunction, 7))
            Unit
        }
        7 -> {
            // Both identifier and location must already be set on the holder's state, because the
            // !! below throws if either is null.
            p1 as Unit
            val state = (captured as LocationHolder).state
            val identifier: String = state.identifier!!
            val location = state.location!!
            (target as LanguageChangeHandler).invoke(LocationAwareResponse(identifier, location))
            Unit
        }
        8 -> {
            val error: UsercentricsException = p1 as UsercentricsException
            val sessionManager: SessionManager2 = target as SessionManager2
            sessionManager.logger.error("Failed while restoring user session", error)
            (captured as LambdaDispatcher).invoke(UsercentricsException(error.toString(), error))
            Unit
        }
        9 -> {
            val data: ConsentDataHolder = p1 as ConsentDataHolder
            (target as SettingsStore).settings = data.copy()
            (captured as (() -> Unit)).invoke()
        }
        11 -> {
            p1 as Unit
            // Reads the cached declarations from the KeyHasher's ResultHolder and passes them to
            // the chained dispatcher. Null declarations throw.
            val declarations: Declarations = ((captured as KeyHasher).value as ResultHolder).declarations!!
            (target as LambdaDispatcher).invoke(declarations)
            Unit
        }
        12 -> {
            p1 as Unit
            // This is the VendorList counterpart of case 11.
            val vendorList: VendorList = ((captured as KeyHasher).value as ResultHolder).vendorList!!
            (target as LambdaDispatcher).invoke(vendorList)
            Unit
        }
        13 -> {
            val predefinedUIFactoryHolder: PredefinedUIFactoryHolder = p1 as PredefinedUIFactoryHolder
            com.google.firebase.messaging.q_2.a(
                target as com.google.firebase.messaging.q_2,
                captured as SdkInstance,
                null,
                false,
                predefinedUIFactoryHolder
            ).b(null)
            Unit
        }
        14 -> {
            // Only one of the two checks below can match a given Result. On failure, a Throwable
            // that is not a UsercentricsException makes the cast throw instead of reaching the
            // error callback.
            val result: Result<*> = p1 as Result<*>
            if (result.isSuccess) {
                val status: UsercentricsReadyStatus = (result.getOrNull() as SdkInstance).readyStatus()
                (target as ((UsercentricsReadyStatus) -> Unit)).invoke(status)
            }
            val error: Throwable? = result.exceptionOrNull()
            if (error != null) {
                (captured as ((UsercentricsError) -> Unit)).invoke(UsercentricsError(error as UsercentricsException))
            }
            Unit
        }
        15 -> {
            val error: UsercentricsException = p1 as UsercentricsException
            val dispatcher = (target as TaskExecutor).container.dispatcher()
            // Case 15 posts SwitchTask id 16, while cases 17 and 18 post ids equal to their own
            // caseId.
            dispatcher.post(SwitchTask(16, captured as Function1<*, *>, error))
            Unit
        }
        16 -> {
            val data: TCFData = p1 as TCFData
            (target as TaskExecutor).handleTcfData(data.g, captured as ArrayList<*>)
            Unit
        }
        17 -> {
            val data: TCFData = p1 as TCFData
            val dispatcher = (target as TaskExecutor).container.dispatcher()
            dispatcher.post(SwitchTask(17, captured as LambdaDispatcher, data))
            Unit
        }
        18 -> {
            val error: UsercentricsException = p1 as UsercentricsException
            val dispatcher = (target as TaskExecutor).container.dispatcher()
            val handler: LandingActionHandler = captured as LandingActionHandler
            dispatcher.post(SwitchTask(18, handler, error))
            Unit
        }
        else -> {
            val error: UsercentricsError = p1 as UsercentricsError
            val holder: ConsentCallbackHolder = target as ConsentCallbackHolder
            (holder.logger as Logger).onError(error)
            (captured as ((UsercentricsError) -> Unit)).invoke(error)
        }
    }
}
