/*
 * Another Function1 switched on caseId, here for two completion handlers that receive a Throwable
 * or null. Case 2 settles a completer's future from a Deferred. On cancellation it cancels the
 * future, on any other error it fails it with that error, and on success it passes the completed
 * value. In each case it clears the completer's references once the future accepts the outcome.
 * Case 10 passes the error to an ActionDispatcher and to h on the actor's d, then drains the
 * remaining elements. Any other caseId throws IllegalArgumentException.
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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * The cases of [LambdaDispatcher] that are library internals (concurrent-futures completer,
 * coroutines actor channel) and that no app file builds; moved here unchanged and held out of the
 * build (/work/heldout.txt).
 */
private class LambdaDispatcherLibrary(
    val caseId: Int,
    val target: Any?,
    val captured: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        2 -> {
            val error: Throwable? = p1 as Throwable?
            val completer = target as E.i_2
            // Completes the future with the deferred's outcome
            if (error != null) {
                if (error is CancellationException) {
                    // Every path sets d to true before trying the future. a, b and c are cleared
                    // only when that call returns true, so a completer whose future did not accept
                    // the outcome keeps its references.
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } else {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.j(error)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            } else {
                // getCompleted throws if the Deferred has not completed, so this branch must run
                // only after completion.
                val value: Any? = (captured as Deferred<*>).getCompleted()
                completer.d = true
                val future = completer.b
                if (future != null && future.b.i(value)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            }
            Unit
        }
        10 -> {
            val error: Throwable? = p1 as Throwable?
            (target as ActionDispatcher).invoke(error)
            val actor = captured as w1.n_2
            (actor.d as Rd.e_2).h(false, error)
            // Hands every element still queued to the undelivered-element handler
            var delivered: Boolean
            // Polls f() until it gives nothing to deliver. An Rd.k_2 result counts as null, and
            // each non-null element is passed with the error to o0.o_2.a before the next poll. For
            // example, two queued elements followed by an Rd.k_2 run the handler twice and end the
            // loop on the third poll.
            do {
                var element: Any? = (actor.d as Rd.e_2).f()
                delivered = false
                if (element is Rd.k_2) {
                    element = null
                }
                if (element != null) {
                    o0.o_2.a.invoke(element, error)
                    delivered = true
                }
            } while (delivered)
            Unit
        }
        else -> throw IllegalArgumentException(caseId.toString())
    }
}
